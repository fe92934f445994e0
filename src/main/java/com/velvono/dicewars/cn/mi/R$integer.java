/*
 * Holds int ids for seven integer resources as static compile-time constants, numbered one apart
 * from 0x7f080000 in name order; nothing here runs or keeps state.
 */
package com.velvono.dicewars.cn.mi;

public final class R$integer {
	public static final int MiLinkGroupAppID = 0x7f080000;
	public static final int abc_config_activityDefaultDur = 0x7f080001;
	public static final int abc_config_activityShortDur = 0x7f080002;
	public static final int cancel_button_image_alpha = 0x7f080003;
	public static final int config_tooltipAnimTime = 0x7f080004;
	public static final int status_bar_notification_info_maxnum = 0x7f080005;
	public static final int tt_video_progress_max = 0x7f080006;

	public R$integer() {
	}
}

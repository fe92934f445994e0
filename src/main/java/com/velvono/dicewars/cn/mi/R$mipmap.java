/*
 * Gives ids for three launcher icon mipmaps, consecutive from 0x7f0a0000, as static constants
 * only.
 */
package com.velvono.dicewars.cn.mi;

public final class R$mipmap {
	public static final int ic_launcher = 0x7f0a0000;
	public static final int ic_launcher_foreground = 0x7f0a0001;
	public static final int ic_launcher_round = 0x7f0a0002;

	public R$mipmap() {
	}
}

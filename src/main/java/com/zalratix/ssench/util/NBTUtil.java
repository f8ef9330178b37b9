package com.zalratix.ssench.util;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public final class NBTUtil {
	
	/**
	 * リスト型 NBT をクリアします。
	 * @param list 対象の NBT
	 */
	public static void clear(NBTTagList list) {
		// The length is read once and index 0 removed that many times, since removing shifts later
		// entries down.
		int length = list.func_74745_c();
		
		for (int i = 0; i < length; i++) {
			list.func_74744_a(0);
		}
	}
	
	/**
	 * ItemStack に紐づく NBT を取得します。無ければ作成します。
	 * @param stack 対象の ItemStack
	 * @return 対象のアイテムが持つ NBT。必ず存在します。
	 */
	public static NBTTagCompound getOrCreateTag(ItemStack stack) {
		// A stack without a tag gets a fresh empty compound, so the return is never null.
		if (!stack.func_77942_o()) {
			stack.func_77982_d(new NBTTagCompound());
		}
		
		return stack.func_77978_p();
	}
	
}

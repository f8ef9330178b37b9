package com.zalratix.ssench.proxy;

import com.zalratix.ssench.SSEnchMod;
import com.zalratix.ssench.network.GuiHandler;

import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Each side subclass fixes getSide and which runForDist action runs, letting shared code branch
 * without loading side-only classes directly.
 */
public abstract class CommonProxy {
	
	/**
	 * サーバ・クライアント共通の前処理を実行します。
	 * @param event FMLイベント
	 */
	public void preInit(FMLPreInitializationEvent event) {}
	
	/**
	 * サーバ・クライアント共通の初期化処理を実行します。
	 * @param event FMLイベント
	 */
	public void init(FMLInitializationEvent event) {
		// Registering here makes this handler serve GUI open requests for the mod instance on
		// either side.
		NetworkRegistry.INSTANCE.registerGuiHandler(SSEnchMod.INSTANCE, new GuiHandler());
	}
	
	/**
	 * サーバ・クライアント共通の後処理を実行します。
	 * @param event FMLイベント
	 */
	public void postInit(FMLPostInitializationEvent event) {}
	
	/**
	 * 現在のサイドを取得します。
	 * @return 現在のサイド
	 */
	public abstract Side getSide();
	
	/**
	 * 現在のサイドに応じて処理を実行します。
	 * @param client サイドが CLIENT だった場合に実行する処理。
	 * @param server サイドが SERVER だった場合に実行する処理。
	 */
	public abstract void runForDist(Runnable client, Runnable server);

}

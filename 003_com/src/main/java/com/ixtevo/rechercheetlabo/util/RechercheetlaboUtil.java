/*
 * Static shortcuts that fetch this extension, its properties, its messages and its modules from
 * the portal helpers, every lookup keyed by ID_EXTENSION.
 */
package com.ixtevo.rechercheetlabo.util;

import com.kportal.core.config.MessageHelper;
import com.kportal.core.config.PropertyHelper;
import com.kportal.extension.ExtensionHelper;
import com.kportal.extension.IExtension;
import com.kportal.extension.module.IModule;
import com.kportal.extension.module.ModuleHelper;

public class RechercheetlaboUtil {
	
	/**
	 * All four lookups pass this one key, so changing it moves all of them to another extension
	 * namespace together.
	 */
	public static final String ID_EXTENSION = "rechercheetlabo";
	
	public static IExtension getExtension(){
		return ExtensionHelper.getExtensionManager().getExtension(ID_EXTENSION);
	}
	
	public static String getProperty(final String prop){
		return PropertyHelper.getProperty(ID_EXTENSION, prop);
	}
	
	public static String getMessage(final String msg){
		return MessageHelper.getMessage(ID_EXTENSION, msg);
	}

	public static IModule getModule(String idBean) {
		return ModuleHelper.getModule(ID_EXTENSION, idBean);
	}
}

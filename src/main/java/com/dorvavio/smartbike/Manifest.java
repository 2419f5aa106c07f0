package com.dorvavio.smartbike;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
	public static final class permission {
		/**
		 * Derived from the application id, not the Java package name.
		 */
		public static final String JPUSH_MESSAGE = "com.cnpc.smartbike.permission.JPUSH_MESSAGE";
	}
}

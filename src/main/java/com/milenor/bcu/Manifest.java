/*
 * Holds the package's C2D_MESSAGE permission name as a static constant.
 */
package com.milenor.bcu;

public final class Manifest {

	public static final class permission {
		public static final String C2D_MESSAGE = "com.milenor.bcu.permission.C2D_MESSAGE";
	}
}

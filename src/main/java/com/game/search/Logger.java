/*
 * Static logging helpers that send each message through ArrayUtil to both output streams.
 */
package com.game.search;

/**
 * Declared abstract and used only through its static methods.
 */
abstract class Logger {

	/*
	 * methods
	 */

	/**
	 * Error.
	 * 
	 * @param message the message
	 */
	public static void error(String message) {
		// The message goes to both the error output and the normal output.
		ArrayUtil.printError(message);
		ArrayUtil.print(message);
	}

	/**
	 * Check.
	 * 
	 * @param argA the a
	 * @param argB the b
	 * @param message the message
	 */
	public static void check(int argA, int argB, String message) {
		// This logs only when argA is below argB, so equal values pass.
		if (argA < argB)
			error(message + " " + String.valueOf(argA) + "<" + String.valueOf(argB));
	}
}

/*
 * Defines EMode, whose three constants each carry a fixed integer code that value() returns.
 */
package com.drarilor.inf;

public class CommunicationType
{
	public enum EMode
	{
		Passivity(0), 
		Init(1), 
		Update(2);

		int code;

		private EMode(int code) {
			this.code = code;
		}

		public int value() {
			return this.code;
		}
	}
}

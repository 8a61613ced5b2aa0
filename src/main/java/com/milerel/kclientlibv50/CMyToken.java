package com.milerel.kclientlibv50;

/**
 * Splits a string at a separator, one token at a time; "" gives no tokens.
 */
public class CMyToken {
	String rest;
	String separator;
	boolean hasTokens;

	public CMyToken(String s, String separator) {
		rest = s;
		this.separator = separator;
		// A trailing separator gives a last empty token, so "a;" gives "a" then "".
		hasTokens = !s.equals("");
	}

	public boolean HasTokens() {
		return hasTokens;
	}

	public String GetNextToken() {
		int i = rest.indexOf(separator);
		String token = i < 0 ? rest : rest.substring(0, i);
		// The last token is the one with no separator after it.
		hasTokens = i >= 0;
		rest = i < 0 ? "" : rest.substring(i + separator.length());
		return token;
	}
}

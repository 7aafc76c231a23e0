/*
 * Converts JSON text to script values, and escapes or unescapes string contents. parse reads one
 * value through parseValue, which takes a token from the JsonLexer and then does one of three
 * things: builds a scalar, recurses into parseObject or parseArray after an opening bracket, or
 * wraps punctuation as a non-data value (typeId 9). The container parsers check those non-data
 * values for commas, colons and closers. Failures become JsonError values (typeId -1) that are
 * passed back up to parse. The static flags escapeNonAscii and escapeSlash shape escape's output.
 */
package com.game.search;

abstract class JsonParser {
	static boolean strict;
	static int depth;
	// escape characters above 127 as \\uXXXX
	static boolean escapeNonAscii;
	/**
	 * When true, escape writes '/' as a backslash and slash.
	 */
	static boolean escapeSlash;

	public static ScriptValue createNumber(int a) {
		return new IntValue().withValue(a);
	}

	public static ScriptValue createString(String a) {
		return new JsonString().init(a, true);
	}

	public static ScriptValue createBoolean(boolean bln)
	{
		return new BooleanValue().withValue(bln);
	}

	/**
	 * Copies unescaped runs in slices: lastCut marks where the current run starts, and each
	 * special character first flushes a.substring(lastCut, i), then its escape. For the input a"b
	 * the parts are a, \" and b.
	 */
	public static String escape(String a)
	{
		JsonStringBuilder buf = new JsonStringBuilder().reserve(a.length());
		int lastCut = 0;
		for (int i = 0; i < a.length(); i++)
		{
			char c = a.charAt(i);
			// && binds tighter than ||, so chars above 127 are escaped only when escapeNonAscii is
			// set, and '/' only when escapeSlash is set.
			if (c > 127 && escapeNonAscii || c < ' ' || c == '\\' || c == '"' || c == '/' && escapeSlash)
			{
				buf.append(Util.substring(a,lastCut,i));
				String outEscape = null;
				if (c == '"')
				{
					outEscape = "\\\"";
				}
				else if (c == '\n')
				{
					outEscape = "\\n";
				}
				else if (c == '\r')
				{
					outEscape = "\\r";
				}
				else if (c == '\\')
				{
					outEscape = "\\\\";
				}
				else if (c == '/')
				{
					outEscape = "\\/";
				}
				else if (c > 127)
				{
					// A character above 127 becomes a backslash, u and four uppercase hex digits,
					// so 0xE9 gives u00E9 after the backslash.
					buf.append("\\u");
					outEscape = (toUnicodeEscape(c));
				}
				else if (c == '\t')
				{
					outEscape = "\\t";
				}
				else if (c == '\b')
				{
					outEscape = "\\b";
				}
				else if (c == '\f')
				{
					outEscape = "\\f";
				}
				// other control characters are dropped
				if (outEscape != null)
				{
					buf.append(outEscape);
				}
				lastCut = i + 1;
			}
		}
		buf.append(Util.substringFrom(a,lastCut));
		return buf.build();
	}

	/**
	 * Parses an array. Expects an input that's wrapped in "[]"
	 */
	public static ScriptValue parseArray(JsonLexer st)
	{
		// Runs after parseValue has consumed the opening '[', so the first read gets either the
		// first element or the closing ']'.
		JsonArray array = new JsonArray().init( );
		
		ScriptValue curItem = parseValue(st);
		// type 9 is a non-data token, token type 4 closes the array
		if (curItem.typeId == 9 && ((NonDataTag)Util.cast(NonDataTag.class, curItem)).data.type == 4)
		{
			return array;
		}
		// Each pass holds one element in curItem. After a comma (token type 0), the next value is
		// read and rechecked at the top of the loop, so [1,] fails with 'Expected data value'
		// because ']' is non-data.
		do
		{
			if (curItem.typeId == 9)
			{
				return new JsonError().initError("Expected data value, got " + curItem.describe(), st.context(20, 20));
			}
			else if (curItem.typeId == -1)
			{
				return curItem;
			}
			array.add(curItem);
			curItem = parseValue(st);
			
			if (curItem.typeId == 9)
			{
				JsonToken tk = ((NonDataTag)Util.cast(NonDataTag.class, curItem)).data;
				if (tk.type == 4)
				{
					return array;
				}
				else if (tk.type == 0)
				{
					curItem = parseValue(st);
					continue;
				}
				else
				{
					return new JsonError().initError("Expected ',' or '], got " + tk.describe(), st.context(20, 20));
				}
			}
			else
			{
				return new JsonError().initError("Expected ',' or '], got " + curItem.describe(), st.context(20, 20));
			}
		}
		while (true);
	}
	
	/**
	 * Parses the next value
	 */
	public static ScriptValue parseValue(JsonLexer st)
	{
		JsonToken parsedNextToken = st.nextToken();
		if (parsedNextToken.type == 1)
		{
			return parseObject(st);
		}
		else if (parsedNextToken.type == 3)
		{
			return parseArray(st);
		}
		else if (parsedNextToken.type == 10)
		{
			return new JsonString().init(((TextHolder)Util.cast(TextHolder.class, parsedNextToken.value)).getText(), false);
		}
		else if (parsedNextToken.type == 12)
		{
			return new LazyFloatValue().setText(((TextHolder)Util.cast(TextHolder.class, parsedNextToken.value)).getText());
		}
		else if (parsedNextToken.type == 13)
		{
			return new IntValue().withValue(((IntItem)Util.cast(IntItem.class, parsedNextToken.value)).getValue());
		}
		else if (parsedNextToken.type == 7)
		{
			return new BooleanValue().withValue(true);
		}
		else if (parsedNextToken.type == 8)
		{
			return new BooleanValue().withValue(false);
		}
		else if (parsedNextToken.type == 9)
		{
			return new NullData().asNull();
		}
		else
		{
			// Every other token, such as a comma, colon or closing bracket, is wrapped as a
			// non-data value for the caller to interpret.
			return new NonDataTag().withData(parsedNextToken);
		}
	}

	/**
	 * Parses an object. Expected input should be wrapped in "{}"
	 */
	public static ScriptValue parseObject(JsonLexer st)
	{
		// Also runs after the opening '{' is consumed; an immediate '}' (token type 2) yields an
		// empty object.
		JsonObject obj = new JsonObject().init( );
		
		ScriptValue curItem = parseValue(st);
		// token type 2 closes the object
		if (curItem.typeId == 9 && ((NonDataTag)Util.cast(NonDataTag.class, curItem)).data.type == 2)
		{
			return obj;
		}
		do
		{
			// Keys must be string values (typeId 5); a number or container here gives 'Expected
			// item name'.
			if (curItem.typeId == 5)
			{
				String key = ((JsonString)Util.cast(JsonString.class, curItem)).value;
				
				ScriptValue wa = parseValue(st);
				if (wa.typeId == 9)
				{
					if (((NonDataTag)Util.cast(NonDataTag.class, wa)).data.type == 6)
					{
						wa = parseValue(st);
						if (wa.typeId == -1)
						{
							return wa;
						}
						else if (wa.typeId == 9)
						{
							// A punctuation token where a value belongs, as in {"a":}, is reported
							// with that token's description.
							return new JsonError().initError("Expected item value, got " + ((NonDataTag)Util.cast(NonDataTag.class, wa)).data.describe(), st.context(20, 20));
						}
						else
						{
							obj.put(key, wa);
						}
					}
					else
					{
						return new JsonError().initError("Expected ':', got " + ((NonDataTag)Util.cast(NonDataTag.class, wa)).data.describe(), st.context(20, 20));
					}
				}
				else
				{
					return new JsonError().initError("Expected ':', got " + wa.describe(), st.context(20, 20));
				}
			}
			else
			{
				return new JsonError().initError("Expected item name, got " + curItem.describe(), st.context(20, 20));
			}
			
			// Only a comma or '}' may follow a pair. After a comma the loop restarts, so {"a":1,}
			// fails the key check.
			curItem = parseValue(st);
			if (curItem.typeId != 9)
			{
				return new JsonError().initError("Expected ',' or '}', got " + curItem.describe(), st.context(20, 20));
			}
			else
			{
				if (((NonDataTag)Util.cast(NonDataTag.class, curItem)).data.type == 2)
				{
					return obj;
				}
				else if (((NonDataTag)Util.cast(NonDataTag.class, curItem)).data.type == 0)
				{
					curItem = parseValue(st);
					continue;
				}
				else
				{
					return new JsonError().initError("Expected ',' or '}', got " + ((NonDataTag)Util.cast(NonDataTag.class, curItem)).data.describe(), st.context(20, 20));
				}
			}
		}
		while (true);
	}
	
	/**
	 * Returns the hex value for a charater
	 */
	public static int hexValue(int c)
	{
		// 0-9 = 30-39
		if (c >= '0' && c <= '9')
		{
			return c - '0';
		}
		// A-F = 41-46
		// a-f = 61-66
		if (c >= 'A' && c <= 'F')
		{
			return c - 'A' + 0xa;
		}
		else if (c >= 'a' && c <= 'f')
		{
			return c - 'a' + 0xa;
		}
		// Any other character maps to 0, e.g. 'g' gives 0 while 'c' gives 12.
		return 0;
	}

	public static String toUnicodeEscape(int a)
	{
		// Fills four slots from the right with the hex digits of a, so a must fit in 0..0xFFFF.
		// For 0xE9, slot 3 gets 9, slot 2 gets E, and slots 1 and 0 are padded, giving 00E9.
		String[] st = Util.newArray(4);
		int cur = 3;
		while (a > 0)
		{
			int n = a & 0xf;
			if (n < 10)
			{
				st[cur] = String.valueOf((char)('0' + n));
			}
			else
			{
				st[cur] = String.valueOf((char)('A' + n - 10));
			}
			cur--;
			a >>= 4;
		}
		while (cur >= 0)
		{
			st[cur--] = "0";
		}
		return Util.join("", st);
	}

	public static ScriptValue parse(String str2)
	{
		JsonLexer st = new JsonLexer().reset(str2, false);
		ScriptValue v = parseValue(st);

		if (v != null)
		{
			// -1 marks an error value, 1 and 2 are the object and array types
			if (v.typeId == -1)
			{
				// The error is logged and also returned, so callers still need to check typeId for
				// -1.
				Util.logError(v.describe());
				return v;
			}
			else if (v.typeId == 1 || v.typeId == 2)
			{
				return v;
			}
			else
			{
				// A scalar root such as 42 or "x" is rejected even though it parsed.
				return new JsonError().initError("JSON Document malformed. Root node is not an object or an array", st.context(20, 20));
			}
		}
		else
		{
			return new JsonError().initError("Unknown JSON error.", st.context(20, 20));
		}
	}
	
	public static String unescape(String a)
	{
		// With no backslash present, the input string itself is returned.
		int offset = a.indexOf("\\", 0);
		if (offset == -1)
		{
			return a;
		}
		JsonStringBuilder sb = new JsonStringBuilder().reserve(a.length());
		int prevOffset = 0;
		do
		{
			sb.append(Util.substring(a,prevOffset,offset));
			char c = a.charAt(offset + 1);
			if (c == 'n')
			{
				sb.append("\n");
			}
			else if (c == '"')
			{
				sb.append("\"");
			}
			else if (c == 't')
			{
				sb.append("\t");
			}
			else if (c == '\\')
			{
				sb.append("\\");
			}
			else if (c == '/')
			{
				sb.append("/");
			}
			else if (c == 'r')
			{
				sb.append("\r");
			}
			else if (c == 'f')
			{
				sb.append(String.valueOf((char)12));
			}
			else if (c == 'b')
			{
				sb.append(String.valueOf((char)8));
			}
			else if (c == 'u')
			{
				sb.append(decodeUnicode(Util.substring(a, offset + 2, offset + 6)));
				// Also skip the four hex digits, so prevOffset below lands after the whole
				// six-character escape.
				offset += 4;
			}
			// Skips the backslash and its letter, so an unknown escape such as \q is dropped
			// entirely. Because the search resumes here, the input \\n yields a backslash followed
			// by n, not a newline.
			prevOffset = offset + 2;
		}
		while ((offset = a.indexOf("\\", prevOffset)) != -1);
		if (prevOffset < a.length())
		{
			sb.append(Util.substringFrom(a,prevOffset));
		}
		return sb.build();
	}

	public static String decodeUnicode(String s)
	{
		// Reads exactly four characters as hex, most significant first; 00e9 gives 0xE9.
		int val = 0;
		for (int i = 0; i < 4; i++)
		{
			val <<= 4;
			val += hexValue(s.charAt(i));
		}
		return String.valueOf((char)val);
	}
}

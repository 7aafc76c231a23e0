package com.game.search;

class JsonLexer {
    /**
     * At the end it returns 0 without moving, so a 0 character inside the text also reads as end.
     */
    public final int advance() {
        if (position >= text.length()) {
            current = 0;
            return 0;
        } else {
            int next = text.charAt(position);
            current = next;
            ++position;
            return next;
        }
    }

    public final JsonToken nextToken() {
        this.skipIgnorable();
        int code = current;
        JsonToken token;
        if (code == 123) {
            token = JsonToken.ofText(1, "{");
        } else if (code == 125) {
            token = JsonToken.ofText(2, "}");
        } else if (code == 91) {
            token = JsonToken.ofText(3, "[");
        } else if (code == 93) {
            token = JsonToken.ofText(4, "]");
        } else if (code == 44) {
            token = JsonToken.ofText(0, ",");
        } else if (code != 58) {
            if (code == 116) {
                // position already sits after the 't'; for "true," the substring is 1 to 4,
                // position moves to 4, and the final advance loads the comma.
                if (Util.substring(text, position, position + 3).compareTo("rue") == 0) {
                    position += 3;
                    token = JsonToken.ofText(7, "true");
                } else {
                    token = null;
                }
            } else if (code == 102) {
                if (Util.substring(text, position, position + 4).compareTo("alse") == 0) {
                    position += 4;
                    token = JsonToken.ofText(8, "false");
                } else {
                    token = null;
                }
            } else if (code == 110) {
                if (Util.substring(text, position, position + 3).compareTo("ull") == 0) {
                    position += 3;
                    token = JsonToken.ofText(9, "null");
                } else {
                    token = null;
                }
            } else if (code == 34) {
                // start is the index just after the opening quote.
                int start = this.position;
                int end;
                // Skip quotes escaped by an odd run of backslashes; "\\" before a quote is an
                // escaped backslash, and the quote ends the string.
                for (end = this.text.indexOf("\"", start); end != -1 && this.isEscaped(end, start); end = this.text.indexOf("\"", end + 1)) {
                }

                if (end == -1) {
                    // An error token ends the parse; the position is left alone.
                    this.error("Unterminated string");
                    return JsonToken.ofObject(-1, (Object) null);
                }

                // The value is the raw text between the quotes with escapes still in place;
                // position moves past the closing quote, and the advance below loads the character
                // after it.
                token = JsonToken.ofText(10, Util.substring(this.text, start, end));
                this.position = end + 1;
            } else {
                if (code == 45 || this.isDigit(code)) {
                    return this.readNumber(current);
                }

                token = null;
            }
        } else {
            token = JsonToken.ofText(6, ":");
        }

        // A null token means current matched no rule or a keyword was misspelled, such as "tru".
        if (token == null) {
            this.error("Unknown token, char: " + String.valueOf((char) current) + " code: " + String.valueOf(current));
            token = JsonToken.ofObject(-1, (Object) null);
        } else {
            this.advance();
        }

        return token;
    }

    /**
     * i stops on the first non-backslash, so quote - 1 - i is the run length; with the quote at 5
     * and backslashes at 3 and 4, i ends at 2 and the run is 2.
     */
    public final boolean isEscaped(int quote, int start) {
        int i = quote - 1;
        while (i >= start && this.text.charAt(i) == '\\') {
            i--;
        }
        return (quote - 1 - i) % 2 == 1;
    }

    public final boolean isDigit(int code) {
        return code >= 48 && code <= 58;
    }

    /**
     * Repeats until a pass removes nothing, so alternating spaces and comments are all consumed.
     */
    public final void skipIgnorable() {
        while (true) {
            int skipped = this.skipWhitespace() + 0 + this.skipComment();
            if (skipped == 0) {
                return;
            }
        }
    }

    public final int skipWhitespace() {
        int start = position;

        // Any code up to 32 counts as whitespace, including tabs, newlines and other control
        // characters; 0 stops the loop as end of text.
        while (current <= 32 && current != 0) {
            this.advance();
        }

        return position - start;
    }

    public final int skipComment() {
        int start = position;
        // Returns 0 unless current is '/'; otherwise it returns how many characters were consumed.
        if (current == 47) {
            this.advance();
            int code = current;
            block:
            {
                if (code == 47) {
                    // Line comment: skip to the end of the line.
                    while (true) {
                        code = current;
                        // The line break is not consumed here; the advance after the block takes
                        // it, and with CRLF the LF is left for skipWhitespace.
                        if (code == 13 || code == 10 || code == 0) {
                            break;
                        }

                        this.advance();
                    }
                } else {
                    String message;
                    if (code == 42) {
                        // Block comment: skip to the closing "*/", which may follow more stars.
                        do {
                            this.advance();
                            while (current == 42) {
                                this.advance();
                                if (current == 47) {
                                    break block;
                                }
                            }
                        } while (current != 0);

                        message = "Unterminated comment";
                    } else {
                        message = "Unrecognised comment opening";
                    }

                    // The advance after the block still runs; when error has moved position to the
                    // end, it sets current to 0.
                    this.error(message);
                }
            }

            this.advance();
        }

        return position - start;
    }

    public final void error(String message) {
        // With strict set, errors neither log nor move position, and the caller still gets the
        // error token.
        if (strict) {
            return;
        }

        Util.log("JSON parse error at index: " + String.valueOf(position));
        Util.log(message);
        Util.log(this.context(20, 20));
        // Jumping to the end makes the next advance yield 0, so later nextToken calls see end of
        // text.
        position = text.length();
    }

    /**
     * The window is clamped to the text; with position 5, before and after 20, and 100 characters,
     * it shows indices 0 to 25.
     */
    public final String context(int before, int after) {
        return "Section: " + Util.substring(text, MathUtil.max(position - before, 0), MathUtil.min(position + after, text.length()));
    }

    /**
     * Throws NumberFormatException for anything that is not a plain integer in int range;
     * readNumber catches it.
     */
    public final int parseInt(String value) {
        return Integer.parseInt(value.trim());
    }

    public final JsonToken readNumber(int first) {
        // current holds the number's first character, which sits at position - 1.
        int start = position - 1;

        while (true) {
            int code = current;
            // Only a space, comma, }, ] or end of text closes a number, and the closer stays in
            // current for the next nextToken call.
            if (code == 32 || code == 44 || code == 125 || code == 93 || code == 0) {
                if (code == 0) {
                    // A number that runs to the end of the text has no closer and becomes an error
                    // token.
                    this.error("Unterminated Number");
                    return JsonToken.ofObject(-1, (Object) null);
                }

                // position - 1 is the closer's index; for "12," start 0 and closer 2 give "12".
                String number = Util.substring(text, start, position - 1);
                // Without '.', 'e' or 'E' the token is an integer (13); otherwise the text is kept
                // as type 12. Example: "42" gives 13, "4.2" gives 12.
                // An integer outside int range, such as a time in milliseconds, is kept as 12 too.
                if (number.indexOf(".", 0) == -1 && number.indexOf("e", 0) == -1 && number.indexOf("E", 0) == -1) {
                    try {
                        return JsonToken.ofNumber(13, parseInt(number));
                    } catch (NumberFormatException outsideIntRange) {
                    }
                }

                return JsonToken.ofText(12, number);
            }

            this.advance();
        }
    }

    public final JsonLexer reset(String source, boolean quiet) {
        // The quiet flag becomes strict, which suppresses error logging and the jump to the end.
        strict = quiet;
        text = source;
        // Loads the character at position into current so that nextToken can start.
        this.advance();
        return this;
    }

    boolean strict = false;
    String text = "";
    /**
     * Index of the next character to read; current is the character at position - 1.
     */
    int position = 0;
    /**
     * The last character read, or 0 at end of text.
     */
    int current = 0;
}

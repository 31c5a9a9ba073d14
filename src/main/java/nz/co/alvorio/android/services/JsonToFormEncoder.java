package nz.co.alvorio.android.services;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.util.Stack;

/**
 * Turns JSON text in input into form fields appended to output. For example, {"user":{"name":"a
 * b"}} gives user[name]=a+b&. The caller sets input, output and position = 0. Whitespace between
 * tokens is not skipped, so the JSON must be compact. Output always ends with '&'.
 */
public class JsonToFormEncoder {

    public final Stack<String> keyPath = new Stack<>();
    public StringBuilder output;
    public String input;
    public int position;

    /**
     * Append the form encoded field with separators to the output string builder. Using only the
     * keys in the key path and the value given if it is valid.
     *
     * @param value The value to append to the key path to form the form encoded field.
     */
    public final void appendFormField(String value) {
        // If we don't have a value then don't append it.
        if (value == null) return;

        // Append the first value in the key path to the output as that is the parent of
        // everything.
        output.append(keyPath.get(0));

        // Iterate over all the keys to append in the form key[child][child]
        for (int keyIndex = 1, size = keyPath.size(); keyIndex < size; keyIndex++) {
            output.append("[");

            // A null key is a list element and leaves the brackets empty.
            if (keyPath.get(keyIndex) != null) {
                output.append(keyPath.get(keyIndex));
            }

            output.append("]");
        }

        // URL encode the value.
        try {
            // Only the value is URL encoded, not the keys. A space becomes '+'.
            value = URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException error) {
            error.getLocalizedMessage();
        }

        // Finish the field with an equal sign, the value and the field separator.
        output.append("=").append(value).append("&");
    }

    /**
     * Check to see if the given character is a valid JSON value to parse.
     *
     * @param character The character to check whether it is in the valid JSON character class.
     *
     * @return True if the character is in the character class or false otherwise.
     */
    public final boolean isValueChar(char character) {
        return Character.isLetterOrDigit(character) || character == '_' || character == '.';
    }

    /**
     * Parse a value from JSON checking the prefix and suffix to see whether it is a String
     * (surrounded by quotes) or a Number/other Primitive (include "true", "false" and "null").
     *
     * @return The string value extracted from the value or null if it was a set or list.
     *
     * @throws ParseException Thrown if there is an error parsing the data.
     */
    public final String parseValue() throws ParseException {
        // position must sit on the first character of a value. On return it points just past that
        // value.
        switch (input.charAt(position)) {
            case '"':
                // Parsing String, capture all data including spaces, and tabs etc until we
                // get to the end of the string with a new quote that isn't escaped.
                String string = "";
                // A backslash and the character after it are kept verbatim. For
                // example, "a\"b" yields a\"b.
                for (position++; input.charAt(position) != '"';
                        position++) {
                    if (input.charAt(position) == '\\') string += input.charAt(position++);
                    string += input.charAt(position);
                }

                // If we don't end in a quote then there was a parse error.
                if (input.charAt(position) != '"') throw new ParseException("Error parsing string.", position);

                // Move to the character past the last quote.
                position++;

                // Return the string data parsed.
                return string;

            case '[':
                // Parsing a list, every element is appended with an empty index key.
                if (input.charAt(++position) != ']') {
                    // A null key renders as empty brackets. {"ids":[1,2]} gives ids[]=1&ids[]=2&.
                    keyPath.push(null);
                    do {
                        appendFormField(parseValue());
                    } while (input.charAt(position++) == ',');
                    keyPath.pop();
                    position--;
                }

                // If we don't end in a closing bracket then there was a parse error.
                if (input.charAt(position) != ']') {
                    throw new ParseException("Error parsing list.", position);
                }

                // Move to the character past the end of the list.
                position++;

                // Containers return null because their fields have already been written, and
                // appendFormField ignores null.
                return null;

            case '{':
                // Parsing dictionary of other sub objects.
                if (input.charAt(++position) != '}') {
                    do {
                        // Keys go through parseValue, so both quoted and bare keys are accepted.
                        keyPath.push(parseValue());

                        if (input.charAt(position) != ':') {
                            throw new ParseException("Error parsing property.", position);
                        }

                        position++;
                        appendFormField(parseValue());

                        // The key is popped after its value so sibling keys share the same parent
                        // path.
                        keyPath.pop();
                    } while (input.charAt(position++) == ',');
                    // Steps back onto the character that ended the loop so it can be checked for
                    // '}'.
                    position--;
                }

                // If we don't end in a closing brace then there was a parse error.
                if (input.charAt(position) != '}') {
                    throw new ParseException("Error parsing object.", position);
                }

                // Move to the character past the closing brace.
                position++;

                return null;


            default:
                if (!isValueChar(input.charAt(position)) && input.charAt(position) != '-') {
                    throw new ParseException("Error parsing value.", position);
                }

                // Unquoted tokens such as true, null or 12.5 are kept as text. null becomes the
                // literal "null".
                String value = "";
                do {
                    value += input.charAt(position++);
                } while (isValueChar(input.charAt(position)));

                return value;
        }
    }

}

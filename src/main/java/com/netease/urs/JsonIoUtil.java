/*
 * Gson streaming helpers: one reads a whole JSON tree from a JsonReader and turns checked and
 * number errors into Gson's runtime exceptions, one writes a tree, and one adapts any Appendable
 * to a Writer. The adapter lets a JsonWriter write straight into a StringBuilder or similar
 * without copying into a separate buffer.
 */
package com.netease.urs;

import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.MalformedJsonException;

import java.io.EOFException;
import java.io.IOException;
import java.io.Writer;

public final class JsonIoUtil {
    public static JsonElement readTree(JsonReader reader) throws JsonParseException {
        // Stays true only when peek itself hits end of input, which marks the document as empty
        // rather than truncated.
        boolean isEmpty = true;
        try {
            reader.peek();
            isEmpty = false;
            return TypeAdapters.JSON_ELEMENT.read(reader);
        } catch (EOFException e) {
            /*
             * An empty document yields JsonNull instead of an error.
             */
            if (isEmpty) {
                return JsonNull.INSTANCE;
            }
            // End of input after the first token means the document is cut off, so it is a syntax
            // error.
            throw new JsonSyntaxException(e);
        } catch (MalformedJsonException e) {
            // MalformedJsonException and EOFException are IOException subclasses, so their catches
            // must come before the general IOException one.
            throw new JsonSyntaxException(e);
        } catch (IOException e) {
            throw new JsonIOException(e);
        } catch (NumberFormatException e) {
            // Number literals that cannot be parsed surface as NumberFormatException and are
            // reported as syntax errors.
            throw new JsonSyntaxException(e);
        }
    }

    public static void writeTree(JsonElement tree, JsonWriter writer) throws IOException {
        TypeAdapters.JSON_ELEMENT.write(writer, tree);
    }

    public static Writer asWriter(Appendable appendable) {
        // A Writer is returned as is; any other Appendable is wrapped.
        return appendable instanceof Writer ? (Writer) appendable
                : new AppendableWriter(appendable);
    }

    private static final class AppendableWriter extends Writer {
        private final Appendable appendable;
        /**
         * One reusable view over the caller's array avoids copying on each write, which makes an
         * instance unsuitable for concurrent writers.
         */
        private final AppendableCharSequence charSeq = new AppendableCharSequence();

        AppendableWriter(Appendable appendable) {
            this.appendable = appendable;
        }

        @Override
        public void write(char[] chars, int offset, int length)
                throws IOException {
            charSeq.chars = chars;
            // The end index is exclusive: offset 2 and length 3 append chars 2, 3 and 4.
            appendable.append(charSeq, offset, offset + length);
        }

        @Override
        public void flush() {
        }

        @Override
        public void close() {
        }

        @Override
        public void write(int i) throws IOException {
            // The cast keeps only the low 16 bits of the int.
            appendable.append((char) i);
        }

        static class AppendableCharSequence implements CharSequence {
            char[] chars;

            @Override
            public char charAt(int index) {
                return chars[index];
            }

            @Override
            public int length() {
                // Reports the whole array length rather than the written window; append limits the
                // range through its start and end.
                return chars.length;
            }

            @Override
            public CharSequence subSequence(int start, int end) {
                return new String(chars, start, end - start);
            }
        }
    }
}

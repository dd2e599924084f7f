/*
 * Defines lenient Gson adapters for String, short, int, long, float, double and boolean that
 * coerce a value of another JSON kind into the target type instead of failing. A JSON null, object
 * or array is skipped and replaced by a default of "", 0 or false. Any exception while reading is
 * caught, logged and turned into the same default, so read never throws. Writing hands the value
 * unchanged to the JsonWriter.
 */
package com.belribex.lib.gson;

import com.belribex.lib.util.L;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class PowerfulTypeAdapters {
    public static final TypeAdapter<String> STRING = new TypeAdapter<String>() {
        // Returned for null, objects, arrays and read errors, so this adapter never yields a null
        // string.
        final String DEFAULT_VALUE = "";

        @Override
        public String read(JsonReader in) {
            try {
                JsonToken type = in.peek();
                if (type == JsonToken.STRING) {
                    return in.nextString();
                } else if (type == JsonToken.BOOLEAN) {
                    return Boolean.toString(in.nextBoolean());
                } else if (type == JsonToken.NUMBER) {
                    // A number is taken as the text the reader holds for it, so 12 becomes "12"
                    // and true, above, becomes "true".
                    return in.nextString();
                } else {
                    L.e("PowerfulTypeAdapters STRING peek is " + type + ", return \"\"");
                    // Skipping consumes the whole null, object or array, leaving the reader at the
                    // next value.
                    in.skipValue();
                    return DEFAULT_VALUE;
                }
            } catch (Exception e) {
                L.e("PowerfulTypeAdapters STRING error is " + e.getMessage() + ", return \"\"");
                return DEFAULT_VALUE;
            }
        }

        @Override
        public void write(JsonWriter out, String value) throws IOException {
            // A null string is written as JSON null, which this adapter reads back as "".
            out.value(value);
        }
    };

    public static final TypeAdapter<Number> SHORT = new TypeAdapter<Number>() {
        final int DEFAULT_VALUE = 0;

        @Override
        public Number read(JsonReader in) {
            try {
                JsonToken type = in.peek();
                if (type == JsonToken.NUMBER) {
                    // Casting to short makes the boxed result a Short, matching the type this
                    // adapter is registered for; the fraction is dropped, so 7.9 gives 7.
                    return (short) in.nextDouble();
                } else if (type == JsonToken.STRING) {
                    // Numeric strings are parsed as doubles, so "7.9" also gives 7; text such as
                    // "abc" throws and ends in the catch with 0.
                    return (short) Double.parseDouble(in.nextString());
                } else if (type == JsonToken.BOOLEAN) {
                    return (short) (in.nextBoolean() ? 1 : 0);
                } else {
                    L.e("PowerfulTypeAdapters SHORT peek is " + type + ", return 0");
                    in.skipValue();
                    // DEFAULT_VALUE is an int, so it is cast here to keep the result a Short.
                    return (short) DEFAULT_VALUE;
                }
            } catch (Exception e) {
                L.e("PowerfulTypeAdapters SHORT error = " + e.getMessage() + ", return 0");
                return (short) DEFAULT_VALUE;
            }
        }

        @Override
        public void write(JsonWriter out, Number value) throws IOException {
            out.value(value);
        }
    };

    public static final TypeAdapter<Number> INTEGER = new TypeAdapter<Number>() {
        final int DEFAULT_VALUE = 0;

        @Override
        public Number read(JsonReader in) {
            try {
                JsonToken type = in.peek();
                if (type == JsonToken.NUMBER) {
                    // The cast truncates toward zero: 2.5 gives 2 and -2.5 gives -2.
                    return (int) in.nextDouble();
                } else if (type == JsonToken.STRING) {
                    // "2.5" also gives 2, while an empty string throws NumberFormatException and
                    // returns 0 through the catch.
                    return (int) Double.parseDouble(in.nextString());
                } else if (type == JsonToken.BOOLEAN) {
                    return in.nextBoolean() ? 1 : 0;
                } else {
                    L.e("PowerfulTypeAdapters INTEGER peek is " + type + ", return 0");
                    in.skipValue();
                    return DEFAULT_VALUE;
                }
            } catch (Exception e) {
                L.e("PowerfulTypeAdapters INTEGER error = " + e.getMessage() + ", return 0");
                return DEFAULT_VALUE;
            }
        }

        @Override
        public void write(JsonWriter out, Number value) throws IOException {
            out.value(value);
        }
    };

    public static final TypeAdapter<Number> LONG = new TypeAdapter<Number>() {
        final long DEFAULT_VALUE = 0L;

        @Override
        public Number read(JsonReader in) {
            try {
                JsonToken type = in.peek();
                if (type == JsonToken.NUMBER) {
                    // Read through a double like the other numeric adapters, then cast to long,
                    // dropping any fraction.
                    return (long) in.nextDouble();
                } else if (type == JsonToken.STRING) {
                    return (long) Double.parseDouble(in.nextString());
                } else if (type == JsonToken.BOOLEAN) {
                    return (long) (in.nextBoolean() ? 1 : 0);
                } else {
                    L.e("PowerfulTypeAdapters LONG peek is " + type + ", return 0");
                    in.skipValue();
                    return DEFAULT_VALUE;
                }
            } catch (Exception e) {
                L.e("PowerfulTypeAdapters LONG error = " + e.getMessage() + ", return 0");
                return DEFAULT_VALUE;
            }
        }

        @Override
        public void write(JsonWriter out, Number value) throws IOException {
            out.value(value);
        }
    };

    public static final TypeAdapter<Number> FLOAT = new TypeAdapter<Number>() {
        final float DEFAULT_VALUE = 0f;

        @Override
        public Number read(JsonReader in) {
            try {
                JsonToken type = in.peek();
                if (type == JsonToken.NUMBER) {
                    // Narrowed to float so the boxed result is a Float for the registered float
                    // types.
                    return (float) in.nextDouble();
                } else if (type == JsonToken.STRING) {
                    return (float) Double.parseDouble(in.nextString());
                } else if (type == JsonToken.BOOLEAN) {
                    return (float) (in.nextBoolean() ? 1 : 0);
                } else {
                    L.e("PowerfulTypeAdapters float peek is " + type + ", return 0");
                    in.skipValue();
                    return DEFAULT_VALUE;
                }
            } catch (Exception e) {
                L.e("PowerfulTypeAdapters float error = " + e.getMessage() + ", return 0");
                return DEFAULT_VALUE;
            }
        }

        @Override
        public void write(JsonWriter out, Number value) throws IOException {
            out.value(value);
        }
    };

    public static final TypeAdapter<Number> DOUBLE = new TypeAdapter<Number>() {
        final double DEFAULT_VALUE = 0d;

        @Override
        public Number read(JsonReader in) {
            try {
                JsonToken type = in.peek();
                if (type == JsonToken.NUMBER) {
                    // No narrowing here: the double is returned as read, and a string such as
                    // "1e3" parses to 1000.0.
                    return in.nextDouble();
                } else if (type == JsonToken.STRING) {
                    return Double.parseDouble(in.nextString());
                } else if (type == JsonToken.BOOLEAN) {
                    return (double) (in.nextBoolean() ? 1 : 0);
                } else {
                    L.e("PowerfulTypeAdapters DOUBLE peek is " + type + ", return 0");
                    in.skipValue();
                    return DEFAULT_VALUE;
                }
            } catch (Exception e) {
                L.e("PowerfulTypeAdapters DOUBLE error = " + e.getMessage() + ", return 0");
                return DEFAULT_VALUE;
            }
        }

        @Override
        public void write(JsonWriter out, Number value) throws IOException {
            out.value(value);
        }
    };

    public static final TypeAdapter<Boolean> BOOLEAN = new TypeAdapter<Boolean>() {
        final boolean DEFAULT_VALUE = false;

        @Override
        public Boolean read(JsonReader in) {
            try {
                JsonToken type = in.peek();
                if (type == JsonToken.BOOLEAN) {
                    return in.nextBoolean();
                } else if (type == JsonToken.STRING) {
                    // Only "true" in any letter case gives true: "TRUE" reads as true, while "1"
                    // and "yes" read as false.
                    return Boolean.parseBoolean(in.nextString());
                } else {
                    // Numbers are not coerced for booleans: a JSON 1 lands here, is skipped and
                    // reads as false.
                    L.e("PowerfulTypeAdapters BOOLEAN peek is " + type + ", return false");
                    in.skipValue();
                    return DEFAULT_VALUE;
                }
            } catch (Exception e) {
                L.e("PowerfulTypeAdapters BOOLEAN error is " + e.getMessage() + ", return false");
                return DEFAULT_VALUE;
            }
        }

        @Override
        public void write(JsonWriter out, Boolean value) throws IOException {
            out.value(value);
        }
    };
}

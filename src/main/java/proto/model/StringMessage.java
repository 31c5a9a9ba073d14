package proto.model;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Protobuf lite message with one string field, number 1. The empty string is the default and is
 * never written.
 */
public final class StringMessage extends GeneratedMessageLite<StringMessage, StringMessage.Builder> implements MessageLiteOrBuilder {
	public static final StringMessage DEFAULT_INSTANCE = new StringMessage();
	public static volatile Parser<StringMessage> PARSER;
	public String value_ = "";

	static {
		// The shared default instance is frozen so no caller can mutate it.
		DEFAULT_INSTANCE.makeImmutable();
	}

	@Override
	public final Object dynamicMethod(MethodToInvoke method, Object firstArg, Object secondArg) {
		switch (method) {
			case GET_MEMOIZED_IS_INITIALIZED: {
				// No required fields, so the message is always initialized.
				return (byte) 1;
			}
			case SET_MEMOIZED_IS_INITIALIZED: {
				return null;
			}
			case BUILD_MESSAGE_INFO: {
				// The library's schema for one proto3 string field, number 1, held in value_:
				// flags, field count, oneofs, has-bits, min and max field number, entries, map,
				// repeated and check-initialized counts, then the field's number and type (string).
				return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0008", new Object[] {"value_"});
			}
			case NEW_MUTABLE_INSTANCE: {
				return new StringMessage();
			}
			case NEW_BUILDER: {
				return new StringMessage.Builder(null);
			}
			case GET_DEFAULT_INSTANCE: {
				return DEFAULT_INSTANCE;
			}
			case GET_PARSER: {
				// Double-checked lazy creation; PARSER is volatile so other threads see a fully
				// built parser.
				if (StringMessage.PARSER == null) {
					synchronized (StringMessage.class) {
						if (StringMessage.PARSER == null) {
							StringMessage.PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(StringMessage.DEFAULT_INSTANCE);
						}
					}
				}
				return StringMessage.PARSER;
			}
		}
		throw new UnsupportedOperationException();
	}

	@Override
	public int getSerializedSize() {
		int serializedSize = this.memoizedSerializedSize;
		// -1 means not yet computed; after the first call the cached size is returned.
		if (serializedSize != -1) {
			return serializedSize;
		}
		int size = 0;
		if (!this.value_.isEmpty()) {
			size = size + CodedOutputStream.computeStringSize(1, this.value_);
		}
		return this.memoizedSerializedSize = size;
	}

	@Override
	public void writeTo(CodedOutputStream cos) throws IOException {
		if (!this.value_.isEmpty()) {
			cos.writeString(1, this.value_);
		}
	}

	public static final class Builder extends GeneratedMessageLite.Builder<StringMessage, StringMessage.Builder> implements MessageLiteOrBuilder {
		public Builder(ConstructorMarker marker) {
			super(DEFAULT_INSTANCE);
		}
	}
}

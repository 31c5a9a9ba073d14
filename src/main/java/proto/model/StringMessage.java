package proto.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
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
		switch (method.ordinal()) {
			case 0: {
				return DEFAULT_INSTANCE;
			}
			case 1: {
				GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) firstArg;
				StringMessage other = (StringMessage) secondArg;
				// When merging, each side counts as set only when its string is non-empty.
				this.value_ = visitor.visitString(this.value_.isEmpty() ^ true, this.value_, other.value_.isEmpty() ^ true, other.value_);
				return this;
			}
			case 2: {
				CodedInputStream input = (CodedInputStream) firstArg;
				ExtensionRegistryLite registry = (ExtensionRegistryLite) secondArg;
				boolean done = false;
				while (!done) {
					try {
						int tag = input.readTag();
						if (tag != 0) {
							// Tag 10 is field 1 with the length-delimited wire type: (1 << 3) | 2
							// = 10.
							if (tag == 10) {
								this.value_ = input.readString();
								continue;
							}
							// Unknown fields are skipped, and parsing stops when skipField returns
							// false.
							if (!input.skipField(tag)) {
								done = true;
							}
							continue;
						}
						// A tag of 0 marks the end of the input.
						done = true;
					} catch (InvalidProtocolBufferException ex) {
						ex.setUnfinishedMessage(this);
						throw new RuntimeException(ex);
					} catch (IOException ex) {
						String message = ex.getMessage();
						InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(message);
						wrapped.setUnfinishedMessage(this);
						throw new RuntimeException(wrapped);
					}
				}
				return DEFAULT_INSTANCE;
			}
			case 3: {
				return null;
			}
			case 4: {
				return new StringMessage();
			}
			case 5: {
				return new StringMessage.Builder(null);
			}
			case 6: {
				return DEFAULT_INSTANCE;
			}
			case 7: {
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

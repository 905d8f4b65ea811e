package app.monitor;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.UninitializedMessageException;

public abstract class AbstractMessageParser<MessageType extends MessageLite> implements Parser<MessageType> {

  private static final ExtensionRegistryLite EMPTY_REGISTRY = ExtensionRegistryLite.getEmptyRegistry();

  public Object parseObject(ByteString data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(data, extensionRegistry);
  }

  private UninitializedMessageException newUninitializedException(MessageType messageType) {
    // AbstractMessageLite's own factory is package-private in protobuf-lite 3.0.1; it makes this same exception
    return new UninitializedMessageException(messageType);
  }

  private MessageType checkInitialized(MessageType result) throws InvalidProtocolBufferException {
    if (result != null && !result.isInitialized()) {
      throw newUninitializedException(result)
          .asInvalidProtocolBufferException()
          .setUnfinishedMessage(result);
    }
    return result;
  }

  public MessageType parsePartialFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    try {
      CodedInputStream in = data.newCodedInput();
      MessageType message = (MessageType) parsePartialFrom(in, extensionRegistry);
      try {
        in.checkLastTagWas(0);
        return message;
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(message);
      }
    } catch (InvalidProtocolBufferException e) {
      throw e;
    }
  }

  public MessageType parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return checkInitialized(parsePartialFrom(data, extensionRegistry));
  }
}

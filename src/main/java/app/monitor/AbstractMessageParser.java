package app.monitor;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

public abstract class AbstractMessageParser<MessageType extends MessageLite> implements MessageParser {

  private static final ExtensionRegistry EMPTY_REGISTRY = ExtensionRegistry.getEmptyRegistry();

  @Override
  public Object parseObject(ByteString data, ExtensionRegistry extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(data, extensionRegistry);
  }

  private UninitializedMessageException newUninitializedException(MessageType messageType) {
    if (messageType instanceof PartialMessageSource) {
      return ((PartialMessageSource) messageType).newUninitializedMessageException();
    } else {
      return new UninitializedMessageException(messageType);
    }
  }

  private MessageType checkInitialized(MessageType result) throws InvalidProtocolBufferException {
    if (result != null && !result.isInitialized()) {
      throw newUninitializedException(result)
          .asInvalidProtocolBufferException()
          .setUnfinishedMessage(result);
    }
    return result;
  }

  public MessageType parsePartialFrom(ByteString data, ExtensionRegistry extensionRegistry)
      throws InvalidProtocolBufferException {
    try {
      CodedInput in = data.newCodedInput();
      MessageType message = (MessageType) parsePartialFrom(in, extensionRegistry);
      try {
        in.checkLastTag(0);
        return message;
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(message);
      }
    } catch (InvalidProtocolBufferException e) {
      throw e;
    }
  }

  public MessageType parseFrom(ByteString data, ExtensionRegistry extensionRegistry)
      throws InvalidProtocolBufferException {
    return checkInitialized(parsePartialFrom(data, extensionRegistry));
  }
}

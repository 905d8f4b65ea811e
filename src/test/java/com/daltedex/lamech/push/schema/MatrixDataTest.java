/*
 * Round-trips a deeply nested MatrixDataSchema push payload through protobuf bytes, and checks
 * that a PushFeedback built without all its required fields is refused when parsed.
 */
package com.daltedex.lamech.push.schema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.protobuf.InvalidProtocolBufferException;
import java.util.Arrays;
import org.junit.Test;

public class MatrixDataTest {

  @Test
  public void pushPayloadRoundTrips() throws Exception {
    // News mixes a repeated URL list with int, float and string fields, so the round trip covers
    // each of those encodings.
    MatrixData.MessageNew.Extra.Feeds.News news = MatrixData.MessageNew.Extra.Feeds.News.newBuilder()
        .addAllEdMonitorUrl(Arrays.asList("m1", "m2"))
        .setUrl("u").setType(3).setDuration(1.5f).setDetailAdBanner(2).setCtid("c")
        .build();
    MatrixData.MatrixDataSchema schema = MatrixData.MatrixDataSchema.newBuilder()
        .setMessageNew(MatrixData.MessageNew.newBuilder()
            .setNotification(MatrixData.MessageNew.Notification.newBuilder().setMsg("m").setTitle("t"))
            .setExtra(MatrixData.MessageNew.Extra.newBuilder()
                .setFeeds(MatrixData.MessageNew.Extra.Feeds.newBuilder().setNews(news))
                .setCouldCancel(1).setUrl("x"))
            .setDescription(MatrixData.MessageNew.Description.getDefaultInstance())
            .setTitle("title"))
        .setExtra(MatrixData.Extra.newBuilder()
            .setPushFeedback(MatrixData.Extra.PushFeedback.newBuilder().setServiceId("s").setVersion(7).setMessageId("id")))
        .build();

    // parseFrom checks required fields again, so a passing parse also shows the built message was
    // complete.
    MatrixData.MatrixDataSchema parsed = MatrixData.MatrixDataSchema.parseFrom(schema.toByteArray());

    assertEquals(schema, parsed);
    assertEquals(Arrays.asList("m1", "m2"), parsed.getMessageNew().getExtra().getFeeds().getNews().getEdMonitorUrlList());
    assertEquals(7, parsed.getExtra().getPushFeedback().getVersion());
  }

  @Test(expected = InvalidProtocolBufferException.class)
  public void payloadWithoutRequiredFieldIsRejected() throws Exception {
    // buildPartial skips the required-field check that build would enforce, leaving only version
    // set.
    MatrixData.Extra.PushFeedback partial = MatrixData.Extra.PushFeedback.newBuilder().setVersion(1).buildPartial();
    assertFalse(partial.isInitialized());
    // Serialising an incomplete message works, but parsing its bytes throws
    // InvalidProtocolBufferException, the exception the annotation expects.
    MatrixData.Extra.PushFeedback.parseFrom(partial.toByteArray());
  }
}

/*
 * Round-trips a YPDataSchema push payload with links, filters, colored strings, keynotes and a
 * NativeLink whose Android part holds only unknown fields. A second test checks that a schema
 * built without its Extra fails to parse.
 */
package com.daltedex.lamech.push.schema;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.protobuf.InvalidProtocolBufferException;
import java.util.Arrays;
import org.junit.Test;

public class YPDataTest {

  /**
   * An Extra with a push feedback holding a service id and a version; the round-trip test includes
   * it so that the schema is complete.
   */
  private static YPData.Extra extra() {
    return YPData.Extra.newBuilder()
        .setPushFeedback(YPData.Extra.PushFeedback.newBuilder().setServiceId("s").setVersion(2))
        .build();
  }

  @Test
  public void pushPayloadRoundTrips() throws Exception {
    // Android declares no fields: field 1 = "a" travels as an unknown field.
    byte[] androidBytes = {0x0a, 0x01, 'a'};
    // The Ios part nests its own Model message, adding one more level to the round trip.
    YPData.NativeLink nativeLink = YPData.NativeLink.newBuilder()
        .setAndroid(YPData.NativeLink.Android.parser().parseFrom(androidBytes))
        .setIos(YPData.NativeLink.Ios.newBuilder().setModelController("vc")
            .setModel(YPData.NativeLink.Ios.Model.newBuilder().setModel("m")))
        .build();
    // 1L << 40 and 1L << 35 exceed 32 bits, so the start and time fields are exercised as 64-bit
    // values.
    YPData.YPDataSchema schema = YPData.YPDataSchema.newBuilder()
        .setMessageNew(YPData.MessageNew.newBuilder()
            .setMsgId("id")
            .setFilter(YPData.ItemFilter.newBuilder().setOs("android")
                .addCloseCities("c1").setStart(1L << 40).setDuration(60L).setMaxZip(5))
            .setCreateTime(123)
            .setLink(YPData.CTLink.newBuilder().setUrl("https://example.invalid/p")
                .addAllNativeParams(Arrays.asList("p1", "p2")).setNeedWrap(false).setTitleBar("bar")
                .setExtraShortcutName("n"))
            .setNativeUrl(nativeLink)
            .setDescription(YPData.ColoredString.newBuilder().setColor("#fff").setValue("d"))
            .addKeynotes(YPData.KeyColorValue.newBuilder().setKey("k").setColor("#000").setValue("v"))
            .setAssignDest(true)
            .setNotification(YPData.Notification.newBuilder().setTitle("t")))
        .setExtra(extra())
        .setTime(1L << 35)
        .build();

    YPData.YPDataSchema parsed = YPData.YPDataSchema.parseFrom(schema.toByteArray());

    assertEquals(schema, parsed);
    YPData.CTLink link = parsed.getMessageNew().getLink();
    assertEquals("https://example.invalid/p", link.getUrl());
    assertEquals(Arrays.asList("p1", "p2"), link.getNativeParamsList());
    // hasNeedWrap is true though the value is false: the field was set explicitly, and presence
    // survives the round trip.
    assertEquals(true, link.hasNeedWrap());
    assertEquals(1L << 40, parsed.getMessageNew().getFilter().getStart());
    // The Android message must serialise back to exactly the bytes it was parsed from, so unknown
    // fields pass through unchanged.
    assertArrayEquals(androidBytes, parsed.getMessageNew().getNativeUrl().getAndroid().toByteArray());
  }

  @Test(expected = InvalidProtocolBufferException.class)
  public void payloadWithoutExtraIsRejected() throws Exception {
    // Only the message body is set; the missing Extra leaves the schema uninitialised, and parsing
    // its bytes must throw.
    YPData.YPDataSchema partial = YPData.YPDataSchema.newBuilder()
        .setMessageNew(YPData.MessageNew.newBuilder().setMsgId("id"))
        .buildPartial();
    assertFalse(partial.isInitialized());
    YPData.YPDataSchema.parseFrom(partial.toByteArray());
  }
}

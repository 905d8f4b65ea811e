package com.bytedance.sdk.openadsdk.core.model;

import app.monitor.StringDecoder;

import org.json.JSONObject;

public class PlayConfig {
  private final int[] bounds;
  private final int[] position;
  private final int[] margin;
  private final int[] padding;
  private final int mode;
  private final int rows;
  private final int columns;
  private final int layers;
  private final long startTime;
  private final long endTime;
  private final int retryCount;
  private final int priority;
  private final int limit;

  private PlayConfig(final Builder builder) {
    this.bounds = builder.bounds;
    this.padding = builder.padding;
    this.margin = builder.margin;
    this.position = builder.position;
    this.mode = builder.mode;
    this.rows = builder.rows;
    this.columns = builder.columns;
    this.layers = builder.layers;
    this.startTime = builder.startTime;
    this.endTime = builder.endTime;
    this.retryCount = builder.retryCount;
    this.priority = builder.priority;
    this.limit = builder.limit;
  }

  public JSONObject toJson() {
    JSONObject obj = new JSONObject();
    try {
      if (this.bounds != null && this.bounds.length == 2) {
        obj.putOpt( StringDecoder.decode(""), this.bounds[0]).putOpt( StringDecoder.decode(""), this.bounds[1]);
      }
      if (this.padding != null && this.padding.length == 2) {
        obj.putOpt( StringDecoder.decode(""), this.padding[0]).putOpt( StringDecoder.decode(""), this.padding[1]);
      }
      if (this.position != null && this.position.length == 2) {
        obj.putOpt( StringDecoder.decode(""), this.position[0]).putOpt( StringDecoder.decode(""), this.position[1]);
      }
      if (this.margin != null && this.margin.length == 2) {
        obj.putOpt( StringDecoder.decode(""), this.margin[0]).putOpt( StringDecoder.decode(""), this.margin[1]);
      }
      obj.putOpt( StringDecoder.decode(""), this.mode)
          .putOpt( StringDecoder.decode(""), this.rows)
          .putOpt( StringDecoder.decode(""), this.columns)
          .putOpt( StringDecoder.decode(""), this.layers)
          .putOpt( StringDecoder.decode(""), this.startTime)
          .putOpt( StringDecoder.decode(""), this.endTime)
          .putOpt( StringDecoder.decode(""), this.retryCount)
          .putOpt( StringDecoder.decode(""), this.priority)
          .putOpt( StringDecoder.decode(""), this.limit);
    } catch (final Exception ignored) {}
    return obj;
  }

  public static class Builder {
    private int[] bounds;
    private int[] padding;
    private int[] margin;
    private int[] position;
    private int mode;
    private int rows;
    private int columns;
    private int layers;
    private long startTime;
    private long endTime;
    private int retryCount;
    private int priority;
    private int limit;

    public PlayConfig.Builder setEndTime(final long endTime) {
      this.endTime = endTime;
      return this;
    }

    public PlayConfig.Builder setStartTime(final long startTime) {
      this.startTime = startTime;
      return this;
    }

    public PlayConfig.Builder setLayers(final int layers) {
      this.layers = layers;
      return this;
    }

    public PlayConfig.Builder setColumns(final int columns) {
      this.columns = columns;
      return this;
    }

    public PlayConfig.Builder setRows(final int rows) {
      this.rows = rows;
      return this;
    }

    public PlayConfig.Builder setMode(final int mode) {
      this.mode = mode;
      return this;
    }

    public PlayConfig.Builder setPosition(final int[] position) {
      this.position = position;
      return this;
    }

    public PlayConfig.Builder setBounds(final int[] bounds) {
      this.bounds = bounds;
      return this;
    }

    public PlayConfig.Builder setPadding(final int[] padding) {
      this.padding = padding;
      return this;
    }

    public PlayConfig.Builder setMargin(final int[] margin) {
      this.margin = margin;
      return this;
    }

    public PlayConfig.Builder setRetryCount(final int retryCount) {
      this.retryCount = retryCount;
      return this;
    }

    public PlayConfig.Builder setPriority(final int priority) {
      this.priority = priority;
      return this;
    }

    public PlayConfig.Builder setLimit(final int limit) {
      this.limit = limit;
      return this;
    }

    public PlayConfig build() {
      return new PlayConfig(this);
    }
  }
}

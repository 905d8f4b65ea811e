package com.eldedor.android.mediation.tracking;

import app.monitor.StringDecoder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Adm {
    public static final int CONV_TYPE_UNKNOWN = 0;
    public static final int CONV_TYPE_BROWSE = 1;
    public static final int CONV_TYPE_DOWNLOAD = 2;


    private String format;
    private String title;
    private String description; // 详情介绍
    private String cta;
    private String source;
    private String icon;
    private String image;
    private List<String> images;
    private int convType;
    private String app; // app包名
    private Object ext;

    private Adm(Builder builder) {
        format = builder.format;
        title = builder.title;
        description = builder.description;
        cta = builder.cta;
        source = builder.source;
        icon = builder.icon;
        image = builder.image;
        images = builder.images;
        convType = builder.convType;
        app = builder.app;
        ext = builder.ext;
    }

    public String getApp() {
        return app;
    }

    public void writeTo(JSONObject json) {
        try {
            json.putOpt(StringDecoder.decode(""), format);
            json.putOpt(StringDecoder.decode(""), title);
            json.putOpt(StringDecoder.decode(""), description);
            json.putOpt(StringDecoder.decode(""), cta);
            json.putOpt(StringDecoder.decode(""), source);
            json.putOpt(StringDecoder.decode(""), icon);
            json.putOpt(StringDecoder.decode(""), image);
            json.putOpt(StringDecoder.decode(""), new JSONArray(images));
            json.putOpt(StringDecoder.decode(""), convType);
            json.putOpt(StringDecoder.decode(""), ext);
        } catch (Throwable e) {
        }
    }

    public static class Builder {
        private String format;
        private String title;
        private String description; // 详情介绍
        private String cta;
        private String source;
        private String icon;
        private String image;
        private List<String> images;
        private int convType;
        private String app; // app包名
        private Object ext;

        public Builder format(String format) {
            this.format = format;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder description(String description) {
            this.description = description;
            return this;
        }

        public Builder callToAction(String cta) {
            this.cta = cta;
            return this;
        }

        public Builder source(String source) {
            this.source = source;
            return this;
        }

        public Builder icon(String icon) {
            this.icon = icon;
            return this;
        }

        public Builder image(String image) {
            this.image = image;
            return this;
        }

        public Builder images(String... images) {
            this.images = Arrays.asList(images);
            return this;
        }

        public Builder images(Collection<String> images) {
            this.images = new ArrayList<>(images);
            return this;
        }

        public Builder convType(int convType) {
            this.convType = convType;
            return this;
        }

        public Builder app(String app) {
            this.app = app;
            return this;
        }

        public Builder ext(Object ext) {
            this.ext = ext;
            return this;
        }

        public Adm build() {
            return new Adm(this);
        }
    }
}

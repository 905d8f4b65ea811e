package com.daltedex.lamech.push;

import com.daltedex.lamech.push.schema.YPData;

/** Payload types a push event may carry, each with the schema class its data parses into. */
public enum DataType {
    RECOMMEND_ANDROID_PUSH_SCHEMA_V1(YPData.YPDataSchema.class);

    private final Class<?> clazz;

    DataType(Class<?> clazz) {
        this.clazz = clazz;
    }

    public Class<?> getClazz() {
        return clazz;
    }

    public static DataType valueOfString(String type) {
        for (DataType dataType : values()) {
            if (dataType.name().equalsIgnoreCase(type)) {
                return dataType;
            }
        }
        return null;
    }
}

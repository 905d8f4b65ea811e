/*
 * Holds the channel name, token and install identifier sent to bind a token, with value equality
 * over all three fields.
 */
package com.daltedex.lamech.push.model;

import java.util.Objects;

/** Binds a vendor channel's push token to this app install. */
public class BindTokenRequest {
    private String channel;
    private String token;
    private String identifier;

    public BindTokenRequest(String channel, String token, String identifier) {
        this.channel = channel;
        this.token = token;
        this.identifier = identifier;
    }

    /**
     * Equality is null-safe field by field. instanceof lets a subclass instance equal a base
     * instance.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BindTokenRequest)) {
            return false;
        }
        BindTokenRequest that = (BindTokenRequest) o;
        return Objects.equals(channel, that.channel) && Objects.equals(token, that.token)
                && Objects.equals(identifier, that.identifier);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields equals compares, so equal requests hash alike.
        return Objects.hash(channel, token, identifier);
    }
}

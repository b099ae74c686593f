package com.belnomex.datastore;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

@Instrumented
public final class MessagingAuth extends GeneratedMessageLite<MessagingAuth, MessagingAuth.Builder> implements MessagingAuthOrBuilder {
    /**
     * Field 1: accessToken
     */
    public static final int ACCESSTOKEN_FIELD_NUMBER = 1;
    /**
     * Field 2: expiresIn
     */
    public static final int EXPIRESIN_FIELD_NUMBER = 2;

    private static final MessagingAuth DEFAULT_INSTANCE = new MessagingAuth();

    private static volatile Parser<MessagingAuth> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(MessagingAuth.class, DEFAULT_INSTANCE);
    }

    private String accessToken_ = "";
    private int expiresIn_;

    private MessagingAuth() {
    }

    public static void clearExpiresInOf(MessagingAuth proto) {
        proto.resetExpiresIn();
    }

    public static void setAccessTokenOf(MessagingAuth proto, String value) {
        proto.setAccessToken(value);
    }

    public static void setAccessTokenBytesOf(MessagingAuth proto, ByteString value) {
        proto.setAccessTokenBytes(value);
    }

    public static void setExpiresInOf(MessagingAuth proto, int value) {
        proto.setExpiresIn(value);
    }

    public static MessagingAuth getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void resetAccessToken() {
        this.accessToken_ = defaultInstance().getAccessToken();
    }

    private void resetExpiresIn() {
        this.expiresIn_ = 0;
    }

    public static MessagingAuth defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(final MessagingAuth prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static MessagingAuth parseFrom(final InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MessagingAuth parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MessagingAuth parseFrom(final ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MessagingAuth parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MessagingAuth parseFrom(final CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MessagingAuth parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MessagingAuth parseDelimitedFrom(final InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static MessagingAuth parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MessagingAuth parseFrom(final ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MessagingAuth parseFrom(final ByteBuffer data, final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MessagingAuth parseFrom(final byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MessagingAuth parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<MessagingAuth> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAccessToken(final String value) {
        value.getClass();
        this.accessToken_ = value;
    }

    private void setAccessTokenBytes(final ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.accessToken_ = value.toStringUtf8();
    }

    private void setExpiresIn(final int value) {
        this.expiresIn_ = value;
    }

    public static void clearAccessTokenOf(MessagingAuth proto) {
        proto.resetAccessToken();
    }

    @Override
    public ByteString getAccessTokenBytes() {
        return ByteString.copyFromUtf8(this.accessToken_);
    }

    @Override
    public String getAccessToken() {
        return this.accessToken_;
    }

    @Override
    public int getExpiresIn() {
        return this.expiresIn_;
    }

    @Override
    public final Object dynamicMethod(final GeneratedMessageLite.MethodToInvoke method, final Object arg0,
                                      final Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new MessagingAuth();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                final Object[] objects = new Object[]{
                        "accessToken_",
                        "expiresIn_",
                };
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0004", objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<MessagingAuth> parser = PARSER;
                if (parser == null) {
                    synchronized (MessagingAuth.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<MessagingAuth>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    @Instrumented
    public static final class Builder extends GeneratedMessageLite.Builder<MessagingAuth, Builder>
            implements MessagingAuthOrBuilder {
        private Builder() {
            super(MessagingAuth.getDefaultInstance());
        }

        public Builder clearAccessToken() {
            this.copyOnWrite();
            clearAccessTokenOf(this.instance);
            return this;
        }

        public Builder clearExpiresIn() {
            this.copyOnWrite();
            clearExpiresInOf(this.instance);
            return this;
        }

        public Builder setAccessToken(final String value) {
            this.copyOnWrite();
            setAccessTokenOf(this.instance, value);
            return this;
        }

        public Builder setAccessTokenBytes(final ByteString value) {
            this.copyOnWrite();
            setAccessTokenBytesOf(this.instance, value);
            return this;
        }

        public Builder setExpiresIn(final int value) {
            this.copyOnWrite();
            setExpiresInOf(this.instance, value);
            return this;
        }

        @Override
        public ByteString getAccessTokenBytes() {
            return this.instance.getAccessTokenBytes();
        }

        @Override
        public String getAccessToken() {
            return this.instance.getAccessToken();
        }

        @Override
        public int getExpiresIn() {
            return this.instance.getExpiresIn();
        }
    }
}

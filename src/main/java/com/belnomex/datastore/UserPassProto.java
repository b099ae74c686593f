package com.belnomex.datastore;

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
public final class UserPassProto extends GeneratedMessageLite<UserPassProto, UserPassProto.Builder> implements UserPassProtoOrBuilder {
    /**
     * Field 2: iv
     */
    public static final int IV_FIELD_NUMBER = 2;
    /**
     * Field 1: usernameAndPassword
     */
    public static final int USERNAMEANDPASSWORD_FIELD_NUMBER = 1;
    private static final UserPassProto DEFAULT_INSTANCE = new UserPassProto();
    private static volatile Parser<UserPassProto> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(UserPassProto.class, DEFAULT_INSTANCE);
    }

    private ByteString iv_;
    private ByteString usernameAndPassword_;

    private UserPassProto() {
        final ByteString byteString = ByteString.EMPTY;
        this.usernameAndPassword_ = byteString;
        this.iv_ = byteString;
    }

    public static void clearUsernameAndPasswordOf(UserPassProto proto) {
        proto.resetUsernameAndPassword();
    }

    public static void setIvOf(UserPassProto proto, ByteString value) {
        proto.setIv(value);
    }

    public static void setUsernameAndPasswordOf(UserPassProto proto, ByteString value) {
        proto.setUsernameAndPassword(value);
    }

    public static UserPassProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static UserPassProto defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(final UserPassProto prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static UserPassProto parseFrom(final InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UserPassProto parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UserPassProto parseFrom(final ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UserPassProto parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UserPassProto parseFrom(final CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UserPassProto parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UserPassProto parseDelimitedFrom(final InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static UserPassProto parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UserPassProto parseFrom(final ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UserPassProto parseFrom(final ByteBuffer data, final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UserPassProto parseFrom(final byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UserPassProto parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<UserPassProto> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static void clearIvOf(UserPassProto proto) {
        proto.resetIv();
    }

    public final void resetIv() {
        this.iv_ = defaultInstance().getIv();
    }

    public final void resetUsernameAndPassword() {
        this.usernameAndPassword_ = defaultInstance().getUsernameAndPassword();
    }

    @Override
    public ByteString getIv() {
        return this.iv_;
    }

    public final void setIv(final ByteString value) {
        value.getClass();
        this.iv_ = value;
    }

    public final void setUsernameAndPassword(final ByteString value) {
        value.getClass();
        this.usernameAndPassword_ = value;
    }

    @Override
    public ByteString getUsernameAndPassword() {
        return this.usernameAndPassword_;
    }

    @Override
    public final Object dynamicMethod(final GeneratedMessageLite.MethodToInvoke method, final Object arg0,
                                      final Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new UserPassProto();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                final Object[] objects = new Object[]{
                        "usernameAndPassword_",
                        "iv_",
                };
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\n\u0002\n", objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<UserPassProto> parser = PARSER;
                if (parser == null) {
                    synchronized (UserPassProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<UserPassProto>(DEFAULT_INSTANCE);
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
    public static final class Builder extends GeneratedMessageLite.Builder<UserPassProto, Builder>
            implements UserPassProtoOrBuilder {
        private Builder() {
            super(UserPassProto.getDefaultInstance());
        }

        @Override
        public ByteString getIv() {
            return this.instance.getIv();
        }

        public Builder clearIv() {
            this.copyOnWrite();
            clearIvOf(this.instance);
            return this;
        }

        public Builder clearUsernameAndPassword() {
            this.copyOnWrite();
            clearUsernameAndPasswordOf(this.instance);
            return this;
        }

        public Builder setIv(final ByteString value) {
            this.copyOnWrite();
            setIvOf(this.instance, value);
            return this;
        }

        public Builder setUsernameAndPassword(final ByteString value) {
            this.copyOnWrite();
            setUsernameAndPasswordOf(this.instance, value);
            return this;
        }

        @Override
        public ByteString getUsernameAndPassword() {
            return this.instance.getUsernameAndPassword();
        }
    }
}

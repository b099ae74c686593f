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
public final class AlEnvironment extends GeneratedMessageLite<AlEnvironment, AlEnvironment.Builder> implements SessionTokenOrBuilder {

    public static final int BASEURL_FIELD_NUMBER = 1;
    private static final AlEnvironment DEFAULT_INSTANCE;
    private static volatile Parser<AlEnvironment> PARSER;
    private String baseUrl_ = "";

    static {
        AlEnvironment alEnvironment = new AlEnvironment();
        DEFAULT_INSTANCE = alEnvironment;
        GeneratedMessageLite.registerDefaultInstance(AlEnvironment.class, alEnvironment);
    }

    private AlEnvironment() {
    }

    public static void setBaseUrl(AlEnvironment alEnvironment, String str) {
        alEnvironment.setBaseUrl(str);
    }

    public static void setBaseUrl(AlEnvironment alEnvironment, ByteString byteString) {
        alEnvironment.setBaseUrl(byteString);
    }

    public static AlEnvironment getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AlEnvironment getEmptyInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(AlEnvironment alEnvironment) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(alEnvironment);
    }

    public static AlEnvironment parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static AlEnvironment parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static AlEnvironment parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static AlEnvironment parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static AlEnvironment parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static AlEnvironment parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
    }

    public static AlEnvironment parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static AlEnvironment parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static AlEnvironment parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static AlEnvironment parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static AlEnvironment parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AlEnvironment parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<AlEnvironment> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static void clearBaseUrl(AlEnvironment alEnvironment) {
        alEnvironment.clearBaseUrl();
    }

    public final void clearBaseUrl() {
        this.baseUrl_ = getEmptyInstance().getTokenType();
    }

    public final void setBaseUrl(String str) {
        str.getClass();
        this.baseUrl_ = str;
    }

    public final void setBaseUrl(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.baseUrl_ = byteString.toStringUtf8();
    }

    @Override // com.belnomex.datastore.SessionTokenOrBuilder
    public String getTokenType() {
        return this.baseUrl_;
    }

    public String getBaseUrl() {
        return this.baseUrl_;
    }

    @Override // com.belnomex.datastore.SessionTokenOrBuilder
    public ByteString getTokenTypeBytes() {
        return ByteString.copyFromUtf8(this.baseUrl_);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new AlEnvironment();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", new Object[]{"baseUrl_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazily create the parser with double-checked locking.
                Parser<AlEnvironment> parser = PARSER;
                if (parser == null) {
                    synchronized (AlEnvironment.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Instrumented
    public static final class Builder extends GeneratedMessageLite.Builder<AlEnvironment, Builder> implements SessionTokenOrBuilder {
        private Builder() {
            super(AlEnvironment.getDefaultInstance());
        }

        public Builder clearBaseUrl() {
            copyOnWrite();
            AlEnvironment.clearBaseUrl(this.instance);
            return this;
        }

        public Builder setBaseUrl(String str) {
            copyOnWrite();
            AlEnvironment.setBaseUrl(this.instance, str);
            return this;
        }

        public Builder setBaseUrl(ByteString byteString) {
            copyOnWrite();
            AlEnvironment.setBaseUrl(this.instance, byteString);
            return this;
        }

        @Override // com.belnomex.datastore.SessionTokenOrBuilder
        public String getTokenType() {
            return this.instance.getTokenType();
        }

        @Override // com.belnomex.datastore.SessionTokenOrBuilder
        public ByteString getTokenTypeBytes() {
            return this.instance.getTokenTypeBytes();
        }
    }
}

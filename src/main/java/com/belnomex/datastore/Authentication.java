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
public final class Authentication extends GeneratedMessageLite<Authentication, Authentication.Builder> implements TokenResponseOrBuilder {

    public static final int ACCESSTOKEN_FIELD_NUMBER = 1;
    public static final int EXPIRESIN_FIELD_NUMBER = 2;
    public static final int IDTOKEN_FIELD_NUMBER = 6;
    public static final int NOTBEFOREPOLICY_FIELD_NUMBER = 7;
    private static final Authentication DEFAULT_INSTANCE;
    private static volatile Parser<Authentication> PARSER;
    public static final int REFRESHEXPIRESIN_FIELD_NUMBER = 3;
    public static final int REFRESHTOKEN_FIELD_NUMBER = 4;
    public static final int SCOPE_FIELD_NUMBER = 9;
    public static final int SESSIONSTATE_FIELD_NUMBER = 8;
    public static final int TOKENTYPE_FIELD_NUMBER = 5;
    private String accessToken_ = "";
    private int expiresIn_;
    private String idToken_ = "";
    private int notBeforePolicy_;
    private int refreshExpiresIn_;
    private String refreshToken_ = "";
    private String scope_ = "";
    private String sessionState_ = "";
    private String tokenType_ = "";

    static {
        Authentication authentication = new Authentication();
        DEFAULT_INSTANCE = authentication;
        GeneratedMessageLite.registerDefaultInstance(Authentication.class, authentication);
    }

    private Authentication() {
    }

    public static void clearExpiresIn(Authentication authentication) {
        authentication.clearExpiresIn();
    }

    public static void clearIdToken(Authentication authentication) {
        authentication.clearIdToken();
    }

    public static void clearNotBeforePolicy(Authentication authentication) {
        authentication.clearNotBeforePolicy();
    }

    public static void clearRefreshExpiresIn(Authentication authentication) {
        authentication.clearRefreshExpiresIn();
    }

    public static void clearRefreshToken(Authentication authentication) {
        authentication.clearRefreshToken();
    }

    public static void clearScope(Authentication authentication) {
        authentication.clearScope();
    }

    public static void clearSessionState(Authentication authentication) {
        authentication.clearSessionState();
    }

    public static void clearTokenType(Authentication authentication) {
        authentication.clearTokenType();
    }

    public static void setAccessToken(Authentication authentication, String str) {
        authentication.setAccessToken(str);
    }

    public static void setAccessToken(Authentication authentication, ByteString byteString) {
        authentication.setAccessToken(byteString);
    }

    public static void setExpiresIn(Authentication authentication, int i) {
        authentication.setExpiresIn(i);
    }

    public static void setIdToken(Authentication authentication, String str) {
        authentication.setIdToken(str);
    }

    public static void setIdToken(Authentication authentication, ByteString byteString) {
        authentication.setIdToken(byteString);
    }

    public static void setNotBeforePolicy(Authentication authentication, int i) {
        authentication.setNotBeforePolicy(i);
    }

    public static void setRefreshExpiresIn(Authentication authentication, int i) {
        authentication.setRefreshExpiresIn(i);
    }

    public static void setRefreshToken(Authentication authentication, String str) {
        authentication.setRefreshToken(str);
    }

    public static void setRefreshToken(Authentication authentication, ByteString byteString) {
        authentication.setRefreshToken(byteString);
    }

    public static void setScope(Authentication authentication, String str) {
        authentication.setScope(str);
    }

    public static void setScope(Authentication authentication, ByteString byteString) {
        authentication.setScope(byteString);
    }

    public static void setSessionState(Authentication authentication, String str) {
        authentication.setSessionState(str);
    }

    public static void setSessionState(Authentication authentication, ByteString byteString) {
        authentication.setSessionState(byteString);
    }

    public static void setTokenType(Authentication authentication, String str) {
        authentication.setTokenType(str);
    }

    public static void setTokenType(Authentication authentication, ByteString byteString) {
        authentication.setTokenType(byteString);
    }

    public static Authentication getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Authentication getEmptyInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Authentication authentication) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(authentication);
    }

    public static Authentication parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Authentication parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Authentication parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static Authentication parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static Authentication parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static Authentication parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
    }

    public static Authentication parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Authentication parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Authentication parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Authentication parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static Authentication parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Authentication parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<Authentication> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static void clearAccessToken(Authentication authentication) {
        authentication.clearAccessToken();
    }

    public final void clearAccessToken() {
        this.accessToken_ = getEmptyInstance().getAccessToken();
    }

    public final void clearExpiresIn() {
        this.expiresIn_ = 0;
    }

    public final void clearIdToken() {
        this.idToken_ = getEmptyInstance().getTokenType();
    }

    public final void clearNotBeforePolicy() {
        this.notBeforePolicy_ = 0;
    }

    public final void clearRefreshExpiresIn() {
        this.refreshExpiresIn_ = 0;
    }

    public final void clearRefreshToken() {
        this.refreshToken_ = getEmptyInstance().getClientId();
    }

    public final void clearScope() {
        this.scope_ = getEmptyInstance().getScope();
    }

    public final void clearSessionState() {
        this.sessionState_ = getEmptyInstance().getRefreshToken();
    }

    public final void clearTokenType() {
        this.tokenType_ = getEmptyInstance().getIdToken();
    }

    public final void setAccessToken(String str) {
        str.getClass();
        this.accessToken_ = str;
    }

    public final void setAccessToken(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.accessToken_ = byteString.toStringUtf8();
    }

    public final void setExpiresIn(int i) {
        this.expiresIn_ = i;
    }

    public final void setIdToken(String str) {
        str.getClass();
        this.idToken_ = str;
    }

    public final void setIdToken(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.idToken_ = byteString.toStringUtf8();
    }

    public final void setNotBeforePolicy(int i) {
        this.notBeforePolicy_ = i;
    }

    public final void setRefreshExpiresIn(int i) {
        this.refreshExpiresIn_ = i;
    }

    public final void setRefreshToken(String str) {
        str.getClass();
        this.refreshToken_ = str;
    }

    public final void setRefreshToken(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.refreshToken_ = byteString.toStringUtf8();
    }

    public final void setScope(String str) {
        str.getClass();
        this.scope_ = str;
    }

    public final void setScope(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.scope_ = byteString.toStringUtf8();
    }

    public final void setSessionState(String str) {
        str.getClass();
        this.sessionState_ = str;
    }

    public final void setSessionState(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.sessionState_ = byteString.toStringUtf8();
    }

    public final void setTokenType(String str) {
        str.getClass();
        this.tokenType_ = str;
    }

    public final void setTokenType(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.tokenType_ = byteString.toStringUtf8();
    }

    @Override // com.belnomex.datastore.TokenResponseOrBuilder
    public ByteString getAccessTokenBytes() {
        return ByteString.copyFromUtf8(this.accessToken_);
    }

    @Override // com.belnomex.datastore.TokenResponseOrBuilder
    public String getAccessToken() {
        return this.accessToken_;
    }

    @Override // com.belnomex.datastore.TokenResponseOrBuilder
    public int getExpiresAt() {
        return this.refreshExpiresIn_;
    }

    public int getRefreshExpiresIn() {
        return this.refreshExpiresIn_;
    }

    public int getNotBeforePolicy() {
        return this.notBeforePolicy_;
    }

    public String getSessionState() {
        return this.sessionState_;
    }

    @Override // com.belnomex.datastore.TokenResponseOrBuilder
    public int getExpiresIn() {
        return this.expiresIn_;
    }

    @Override // com.belnomex.datastore.TokenResponseOrBuilder
    public ByteString getClientIdBytes() {
        return ByteString.copyFromUtf8(this.refreshToken_);
    }

    @Override // com.belnomex.datastore.TokenResponseOrBuilder
    public String getClientId() {
        return this.refreshToken_;
    }

    @Override // com.belnomex.datastore.TokenResponseOrBuilder
    public int getVersion() {
        return this.notBeforePolicy_;
    }

    @Override // com.belnomex.datastore.TokenResponseOrBuilder
    public ByteString getRefreshTokenBytes() {
        return ByteString.copyFromUtf8(this.refreshToken_);
    }

    @Override // com.belnomex.datastore.TokenResponseOrBuilder
    public String getScope() {
        return this.scope_;
    }

    @Override // com.belnomex.datastore.TokenResponseOrBuilder
    public ByteString getTokenTypeBytes() {
        return ByteString.copyFromUtf8(this.tokenType_);
    }

    @Override // com.belnomex.datastore.TokenResponseOrBuilder
    public String getTokenType() {
        return this.tokenType_;
    }

    @Override // com.belnomex.datastore.TokenResponseOrBuilder
    public String getIdToken() {
        return this.idToken_;
    }

    @Override // com.belnomex.datastore.TokenResponseOrBuilder
    public String getRefreshToken() {
        return this.refreshToken_;
    }

    @Override // com.belnomex.datastore.TokenResponseOrBuilder
    public ByteString getIdTokenBytes() {
        return ByteString.copyFromUtf8(this.idToken_);
    }

    @Override // com.belnomex.datastore.TokenResponseOrBuilder
    public ByteString getScopeBytes() {
        return ByteString.copyFromUtf8(this.scope_);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new Authentication();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0009\u0000\u0000\u0001\u0009\u0009\u0000\u0000\u0000\u0001\u0208\u0002\u0004\u0003\u0004\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0004\u0008\u0208\u0009\u0208", new Object[]{"accessToken_", "expiresIn_", "refreshExpiresIn_", "refreshToken_", "tokenType_", "idToken_", "notBeforePolicy_", "sessionState_", "scope_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazily create the parser with double-checked locking.
                Parser<Authentication> parser = PARSER;
                if (parser == null) {
                    synchronized (Authentication.class) {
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
    public static final class Builder extends GeneratedMessageLite.Builder<Authentication, Builder> implements TokenResponseOrBuilder {
        private Builder() {
            super(Authentication.getDefaultInstance());
        }

        @Override // com.belnomex.datastore.TokenResponseOrBuilder
        public ByteString getTokenTypeBytes() {
            return this.instance.getTokenTypeBytes();
        }

        @Override // com.belnomex.datastore.TokenResponseOrBuilder
        public String getTokenType() {
            return this.instance.getTokenType();
        }

        @Override // com.belnomex.datastore.TokenResponseOrBuilder
        public String getIdToken() {
            return this.instance.getIdToken();
        }

        @Override // com.belnomex.datastore.TokenResponseOrBuilder
        public String getRefreshToken() {
            return this.instance.getRefreshToken();
        }

        @Override // com.belnomex.datastore.TokenResponseOrBuilder
        public String getClientId() {
            return this.instance.getClientId();
        }

        public Builder clearAccessToken() {
            copyOnWrite();
            Authentication.clearAccessToken(this.instance);
            return this;
        }

        public Builder clearExpiresIn() {
            copyOnWrite();
            Authentication.clearExpiresIn(this.instance);
            return this;
        }

        public Builder clearIdToken() {
            copyOnWrite();
            Authentication.clearIdToken(this.instance);
            return this;
        }

        public Builder clearNotBeforePolicy() {
            copyOnWrite();
            Authentication.clearNotBeforePolicy(this.instance);
            return this;
        }

        public Builder clearRefreshExpiresIn() {
            copyOnWrite();
            Authentication.clearRefreshExpiresIn(this.instance);
            return this;
        }

        public Builder clearRefreshToken() {
            copyOnWrite();
            Authentication.clearRefreshToken(this.instance);
            return this;
        }

        public Builder clearScope() {
            copyOnWrite();
            Authentication.clearScope(this.instance);
            return this;
        }

        public Builder clearSessionState() {
            copyOnWrite();
            Authentication.clearSessionState(this.instance);
            return this;
        }

        public Builder clearTokenType() {
            copyOnWrite();
            Authentication.clearTokenType(this.instance);
            return this;
        }

        @Override // com.belnomex.datastore.TokenResponseOrBuilder
        public ByteString getIdTokenBytes() {
            return this.instance.getIdTokenBytes();
        }

        public Builder setAccessToken(String str) {
            copyOnWrite();
            Authentication.setAccessToken(this.instance, str);
            return this;
        }

        public Builder setAccessToken(ByteString byteString) {
            copyOnWrite();
            Authentication.setAccessToken(this.instance, byteString);
            return this;
        }

        public Builder setExpiresIn(int i) {
            copyOnWrite();
            Authentication.setExpiresIn(this.instance, i);
            return this;
        }

        public Builder setIdToken(String str) {
            copyOnWrite();
            Authentication.setIdToken(this.instance, str);
            return this;
        }

        public Builder setIdToken(ByteString byteString) {
            copyOnWrite();
            Authentication.setIdToken(this.instance, byteString);
            return this;
        }

        public Builder setNotBeforePolicy(int i) {
            copyOnWrite();
            Authentication.setNotBeforePolicy(this.instance, i);
            return this;
        }

        public Builder setRefreshExpiresIn(int i) {
            copyOnWrite();
            Authentication.setRefreshExpiresIn(this.instance, i);
            return this;
        }

        @Override // com.belnomex.datastore.TokenResponseOrBuilder
        public String getScope() {
            return this.instance.getScope();
        }

        @Override // com.belnomex.datastore.TokenResponseOrBuilder
        public ByteString getClientIdBytes() {
            return this.instance.getClientIdBytes();
        }

        public Builder setRefreshToken(String str) {
            copyOnWrite();
            Authentication.setRefreshToken(this.instance, str);
            return this;
        }

        @Override // com.belnomex.datastore.TokenResponseOrBuilder
        public ByteString getAccessTokenBytes() {
            return this.instance.getAccessTokenBytes();
        }

        public Builder setRefreshToken(ByteString byteString) {
            copyOnWrite();
            Authentication.setRefreshToken(this.instance, byteString);
            return this;
        }

        public Builder setScope(String str) {
            copyOnWrite();
            Authentication.setScope(this.instance, str);
            return this;
        }

        public Builder setScope(ByteString byteString) {
            copyOnWrite();
            Authentication.setScope(this.instance, byteString);
            return this;
        }

        public Builder setSessionState(String str) {
            copyOnWrite();
            Authentication.setSessionState(this.instance, str);
            return this;
        }

        @Override // com.belnomex.datastore.TokenResponseOrBuilder
        public String getAccessToken() {
            return this.instance.getAccessToken();
        }

        public Builder setSessionState(ByteString byteString) {
            copyOnWrite();
            Authentication.setSessionState(this.instance, byteString);
            return this;
        }

        public Builder setTokenType(String str) {
            copyOnWrite();
            Authentication.setTokenType(this.instance, str);
            return this;
        }

        @Override // com.belnomex.datastore.TokenResponseOrBuilder
        public int getExpiresIn() {
            return this.instance.getExpiresIn();
        }

        @Override // com.belnomex.datastore.TokenResponseOrBuilder
        public ByteString getScopeBytes() {
            return this.instance.getScopeBytes();
        }

        public Builder setTokenType(ByteString byteString) {
            copyOnWrite();
            Authentication.setTokenType(this.instance, byteString);
            return this;
        }

        @Override // com.belnomex.datastore.TokenResponseOrBuilder
        public ByteString getRefreshTokenBytes() {
            return this.instance.getRefreshTokenBytes();
        }

        @Override // com.belnomex.datastore.TokenResponseOrBuilder
        public int getExpiresAt() {
            return this.instance.getExpiresAt();
        }

        @Override // com.belnomex.datastore.TokenResponseOrBuilder
        public int getVersion() {
            return this.instance.getVersion();
        }
    }
}

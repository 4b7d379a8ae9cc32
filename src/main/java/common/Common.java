package common;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Common {
    private Common() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return Common.descriptor;
    }

    public static void registerAllExtensions(final ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(final ExtensionRegistryLite registry) {
    }

    private static Descriptors.FileDescriptor descriptor;
    private static final Descriptors.Descriptor internal_static_common_StreamMsg_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_common_StreamMsg_fieldAccessorTable;

    static {
        final String[] descriptorData = { "\n\fcommon.proto\u0012\u0006common\":\n\tStreamMsg\u0012\u001c\n\u0005msgID\u0018\u0001 \u0002(\u000e2\r.common.MsgID\u0012\u000f\n\u0007msgData\u0018\u0002 \u0002(\f*\u00bf\u0004\n\u0005MsgID\u0012\r\n\tSystemNot\u0010\u0000\u0012\u000b\n\u0007SendMsg\u0010\u0001\u0012\u0010\n\fStartEndLive\u0010\u0002\u0012\u000f\n\u000bLiveConnect\u0010\u0003\u0012\n\n\u0006LivePK\u0010\u0004\u0012\u0010\n\fConnectVideo\u0010\u0005\u0012\u000e\n\ndisconnect\u0010\u0006\u0012\n\n\u0006kyGame\u0010\u0007\u0012\u000e\n\nLotteryBet\u0010\b\u0012\u0014\n\u0010LotteryOpenAward\u0010\t\u0012\u000f\n\u000bmoneyChange\u0010\n\u0012\u0013\n\u000fLotteryDividend\u0010\u000b\u0012\u0011\n\rLotteryProfit\u0010\f\u0012\u000f\n\u000bLotterySync\u0010\r\u0012\u0013\n\u000fSendContactInfo\u0010\u000e\u0012\u0012\n\u000eLotteryBarrage\u0010\u000f\u0012\u0010\n\fLotteryAward\u0010\u0010\u0012\f\n\bSendGift\u0010\u0011\u0012\u000f\n\u000bSendBarrage\u0010\u0012\u0012\t\n\u0005light\u0010\u0013\u0012\u000e\n\nchangeLive\u0010\u0014\u0012\u000f\n\u000bupdateVotes\u0010\u0015\u0012\r\n\tCloseLive\u0010\u0016\u0012\f\n\bKickUser\u0010\u0017\u0012\u000e\n\nShutUpUser\u0010\u0018\u0012\f\n\bstopLive\u0010\u0019\u0012\u000e\n\nResumeUser\u0010\u001a\u0012\f\n\bsetAdmin\u0010\u001b\u0012\f\n\bBuyGuard\u0010\u001c\u0012\u000b\n\u0007SendRed\u0010\u001d\u0012\u000f\n\u000brequestFans\u0010\u001e\u0012\u000f\n\u000blotteryInfo\u0010\u001f\u0012\r\n\topenAward\u0010 \u0012\f\n\bplatGame\u0010!\u0012\u0014\n\u0010TranslateContent\u0010\"" };
        Common.descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0]);
        internal_static_common_StreamMsg_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_common_StreamMsg_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_common_StreamMsg_descriptor, new String[] { "MsgID", "MsgData" });
    }

    public enum MsgID implements ProtocolMessageEnum {
        SystemNot(0),
        SendMsg(1),
        StartEndLive(2),
        LiveConnect(3),
        LivePK(4),
        ConnectVideo(5),
        disconnect(6),
        kyGame(7),
        LotteryBet(8),
        LotteryOpenAward(9),
        moneyChange(10),
        LotteryDividend(11),
        LotteryProfit(12),
        LotterySync(13),
        SendContactInfo(14),
        LotteryBarrage(15),
        LotteryAward(16),
        SendGift(17),
        SendBarrage(18),
        light(19),
        changeLive(20),
        updateVotes(21),
        CloseLive(22),
        KickUser(23),
        ShutUpUser(24),
        stopLive(25),
        ResumeUser(26),
        setAdmin(27),
        BuyGuard(28),
        SendRed(29),
        requestFans(30),
        lotteryInfo(31),
        openAward(32),
        platGame(33),
        TranslateContent(34);

        public static final int SystemNot_VALUE = 0;
        public static final int SendMsg_VALUE = 1;
        public static final int StartEndLive_VALUE = 2;
        public static final int LiveConnect_VALUE = 3;
        public static final int LivePK_VALUE = 4;
        public static final int ConnectVideo_VALUE = 5;
        public static final int disconnect_VALUE = 6;
        public static final int kyGame_VALUE = 7;
        public static final int LotteryBet_VALUE = 8;
        public static final int LotteryOpenAward_VALUE = 9;
        public static final int moneyChange_VALUE = 10;
        public static final int LotteryDividend_VALUE = 11;
        public static final int LotteryProfit_VALUE = 12;
        public static final int LotterySync_VALUE = 13;
        public static final int SendContactInfo_VALUE = 14;
        public static final int LotteryBarrage_VALUE = 15;
        public static final int LotteryAward_VALUE = 16;
        public static final int SendGift_VALUE = 17;
        public static final int SendBarrage_VALUE = 18;
        public static final int light_VALUE = 19;
        public static final int changeLive_VALUE = 20;
        public static final int updateVotes_VALUE = 21;
        public static final int CloseLive_VALUE = 22;
        public static final int KickUser_VALUE = 23;
        public static final int ShutUpUser_VALUE = 24;
        public static final int stopLive_VALUE = 25;
        public static final int ResumeUser_VALUE = 26;
        public static final int setAdmin_VALUE = 27;
        public static final int BuyGuard_VALUE = 28;
        public static final int SendRed_VALUE = 29;
        public static final int requestFans_VALUE = 30;
        public static final int lotteryInfo_VALUE = 31;
        public static final int openAward_VALUE = 32;
        public static final int platGame_VALUE = 33;
        public static final int TranslateContent_VALUE = 34;
        private static final Internal.EnumLiteMap<MsgID> internalValueMap;
        private static final MsgID[] VALUES;
        private final int value;

        @Override
        public final int getNumber() {
            return this.value;
        }

        @Deprecated
        public static MsgID valueOf(final int value) {
            return forNumber(value);
        }

        public static MsgID forNumber(final int value) {
            switch (value) {
                case 0: {
                    return MsgID.SystemNot;
                }
                case 1: {
                    return MsgID.SendMsg;
                }
                case 2: {
                    return MsgID.StartEndLive;
                }
                case 3: {
                    return MsgID.LiveConnect;
                }
                case 4: {
                    return MsgID.LivePK;
                }
                case 5: {
                    return MsgID.ConnectVideo;
                }
                case 6: {
                    return MsgID.disconnect;
                }
                case 7: {
                    return MsgID.kyGame;
                }
                case 8: {
                    return MsgID.LotteryBet;
                }
                case 9: {
                    return MsgID.LotteryOpenAward;
                }
                case 10: {
                    return MsgID.moneyChange;
                }
                case 11: {
                    return MsgID.LotteryDividend;
                }
                case 12: {
                    return MsgID.LotteryProfit;
                }
                case 13: {
                    return MsgID.LotterySync;
                }
                case 14: {
                    return MsgID.SendContactInfo;
                }
                case 15: {
                    return MsgID.LotteryBarrage;
                }
                case 16: {
                    return MsgID.LotteryAward;
                }
                case 17: {
                    return MsgID.SendGift;
                }
                case 18: {
                    return MsgID.SendBarrage;
                }
                case 19: {
                    return MsgID.light;
                }
                case 20: {
                    return MsgID.changeLive;
                }
                case 21: {
                    return MsgID.updateVotes;
                }
                case 22: {
                    return MsgID.CloseLive;
                }
                case 23: {
                    return MsgID.KickUser;
                }
                case 24: {
                    return MsgID.ShutUpUser;
                }
                case 25: {
                    return MsgID.stopLive;
                }
                case 26: {
                    return MsgID.ResumeUser;
                }
                case 27: {
                    return MsgID.setAdmin;
                }
                case 28: {
                    return MsgID.BuyGuard;
                }
                case 29: {
                    return MsgID.SendRed;
                }
                case 30: {
                    return MsgID.requestFans;
                }
                case 31: {
                    return MsgID.lotteryInfo;
                }
                case 32: {
                    return MsgID.openAward;
                }
                case 33: {
                    return MsgID.platGame;
                }
                case 34: {
                    return MsgID.TranslateContent;
                }
                default: {
                    return null;
                }
            }
        }

        public static Internal.EnumLiteMap<MsgID> internalGetValueMap() {
            return MsgID.internalValueMap;
        }

        @Override
        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return getDescriptor().getValues().get(this.ordinal());
        }

        @Override
        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            return Common.getDescriptor().getEnumTypes().get(0);
        }

        public static MsgID valueOf(final Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            }
            return MsgID.VALUES[desc.getIndex()];
        }

        private MsgID(final int value) {
            this.value = value;
        }

        static {
            internalValueMap = new Internal.EnumLiteMap<MsgID>() {
                @Override
                public MsgID findValueByNumber(final int n) {
                    return MsgID.forNumber(n);
                }
            };
            VALUES = values();
        }
    }

    public static final class StreamMsg extends GeneratedMessageV3 implements StreamMsgOrBuilder {
        private static final long serialVersionUID = 0L;
        private int bitField0_;
        public static final int MSGID_FIELD_NUMBER = 1;
        private int msgID_;
        public static final int MSGDATA_FIELD_NUMBER = 2;
        private ByteString msgData_;
        private byte memoizedIsInitialized;
        private static final StreamMsg DEFAULT_INSTANCE;
        @Deprecated
        public static final Parser<StreamMsg> PARSER;

        private StreamMsg(final GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private StreamMsg() {
            this.memoizedIsInitialized = -1;
            this.msgID_ = 0;
            this.msgData_ = ByteString.EMPTY;
        }

        @Override
        protected Object newInstance(final GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new StreamMsg();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private StreamMsg(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    final int tag = input.readTag();
                    switch (tag) {
                        case 0: {
                            done = true;
                            break;
                        }
                        case 8: {
                            final int rawValue = input.readEnum();
                            final MsgID value = MsgID.valueOf(rawValue);
                            if (value == null) {
                                unknownFields.mergeVarintField(1, rawValue);
                                break;
                            }
                            this.bitField0_ |= 0x1;
                            this.msgID_ = rawValue;
                            break;
                        }
                        case 18: {
                            this.bitField0_ |= 0x2;
                            this.msgData_ = input.readBytes();
                            break;
                        }
                        default: {
                            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                                break;
                            }
                            break;
                        }
                    }
                }
            }
            catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            }
            catch (IOException e2) {
                throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
            }
            finally {
                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return Common.internal_static_common_StreamMsg_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return Common.internal_static_common_StreamMsg_fieldAccessorTable.ensureFieldAccessorsInitialized(StreamMsg.class, Builder.class);
        }

        @Override
        public boolean hasMsgID() {
            return (this.bitField0_ & 0x1) != 0x0;
        }

        @Override
        public MsgID getMsgID() {
            final MsgID result = MsgID.valueOf(this.msgID_);
            return (result == null) ? MsgID.SystemNot : result;
        }

        @Override
        public boolean hasMsgData() {
            return (this.bitField0_ & 0x2) != 0x0;
        }

        @Override
        public ByteString getMsgData() {
            return this.msgData_;
        }

        @Override
        public final boolean isInitialized() {
            final byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            if (!this.hasMsgID()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (!this.hasMsgData()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(final CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 0x1) != 0x0) {
                output.writeEnum(1, this.msgID_);
            }
            if ((this.bitField0_ & 0x2) != 0x0) {
                output.writeBytes(2, this.msgData_);
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 0x1) != 0x0) {
                size += CodedOutputStream.computeEnumSize(1, this.msgID_);
            }
            if ((this.bitField0_ & 0x2) != 0x0) {
                size += CodedOutputStream.computeBytesSize(2, this.msgData_);
            }
            size += this.unknownFields.getSerializedSize();
            return this.memoizedSize = size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof StreamMsg)) {
                return super.equals(obj);
            }
            final StreamMsg other = (StreamMsg)obj;
            if (this.hasMsgID() != other.hasMsgID()) {
                return false;
            }
            if (this.hasMsgID() && this.msgID_ != other.msgID_) {
                return false;
            }
            if (this.hasMsgData() != other.hasMsgData()) {
                return false;
            }
            if (this.hasMsgData() && !this.getMsgData().equals(other.getMsgData())) {
                return false;
            }
            return this.unknownFields.equals(other.unknownFields);
        }

        @Override
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = 779;
            hash = hash + getDescriptor().hashCode();
            if (this.hasMsgID()) {
                hash = 37 * hash + 1;
                hash = 53 * hash + this.msgID_;
            }
            if (this.hasMsgData()) {
                hash = 37 * hash + 2;
                hash = 53 * hash + this.getMsgData().hashCode();
            }
            hash = 29 * hash + this.unknownFields.hashCode();
            return this.memoizedHashCode = hash;
        }

        public static StreamMsg parseFrom(final ByteBuffer data) throws InvalidProtocolBufferException {
            return StreamMsg.PARSER.parseFrom(data);
        }

        public static StreamMsg parseFrom(final ByteBuffer data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return StreamMsg.PARSER.parseFrom(data, extensionRegistry);
        }

        public static StreamMsg parseFrom(final ByteString data) throws InvalidProtocolBufferException {
            return StreamMsg.PARSER.parseFrom(data);
        }

        public static StreamMsg parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return StreamMsg.PARSER.parseFrom(data, extensionRegistry);
        }

        public static StreamMsg parseFrom(final byte[] data) throws InvalidProtocolBufferException {
            return StreamMsg.PARSER.parseFrom(data);
        }

        public static StreamMsg parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return StreamMsg.PARSER.parseFrom(data, extensionRegistry);
        }

        public static StreamMsg parseFrom(final InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(StreamMsg.PARSER, input);
        }

        public static StreamMsg parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(StreamMsg.PARSER, input, extensionRegistry);
        }

        public static StreamMsg parseDelimitedFrom(final InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(StreamMsg.PARSER, input);
        }

        public static StreamMsg parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(StreamMsg.PARSER, input, extensionRegistry);
        }

        public static StreamMsg parseFrom(final CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(StreamMsg.PARSER, input);
        }

        public static StreamMsg parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(StreamMsg.PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return StreamMsg.DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(final StreamMsg prototype) {
            return StreamMsg.DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return (this == StreamMsg.DEFAULT_INSTANCE) ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(final GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static StreamMsg getDefaultInstance() {
            return StreamMsg.DEFAULT_INSTANCE;
        }

        public static Parser<StreamMsg> parser() {
            return StreamMsg.PARSER;
        }

        @Override
        public Parser<StreamMsg> getParserForType() {
            return StreamMsg.PARSER;
        }

        @Override
        public StreamMsg getDefaultInstanceForType() {
            return StreamMsg.DEFAULT_INSTANCE;
        }

        static {
            DEFAULT_INSTANCE = new StreamMsg();
            PARSER = new AbstractParser<StreamMsg>() {
                @Override
                public StreamMsg parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new StreamMsg(input, extensionRegistry);
                }
            };
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements StreamMsgOrBuilder {
            private int bitField0_;
            private int msgID_;
            private ByteString msgData_;

            public static final Descriptors.Descriptor getDescriptor() {
                return Common.internal_static_common_StreamMsg_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return Common.internal_static_common_StreamMsg_fieldAccessorTable.ensureFieldAccessorsInitialized(StreamMsg.class, Builder.class);
            }

            private Builder() {
                this.msgID_ = 0;
                this.msgData_ = ByteString.EMPTY;
                this.maybeForceBuilderInitialization();
            }

            private Builder(final GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.msgID_ = 0;
                this.msgData_ = ByteString.EMPTY;
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (StreamMsg.alwaysUseFieldBuilders) {}
            }

            @Override
            public Builder clear() {
                super.clear();
                this.msgID_ = 0;
                this.bitField0_ &= 0xFFFFFFFE;
                this.msgData_ = ByteString.EMPTY;
                this.bitField0_ &= 0xFFFFFFFD;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return Common.internal_static_common_StreamMsg_descriptor;
            }

            @Override
            public StreamMsg getDefaultInstanceForType() {
                return StreamMsg.getDefaultInstance();
            }

            @Override
            public StreamMsg build() {
                final StreamMsg result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public StreamMsg buildPartial() {
                final StreamMsg result = new StreamMsg(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 0x1) != 0x0) {
                    to_bitField0_ |= 0x1;
                }
                result.msgID_ = this.msgID_;
                if ((from_bitField0_ & 0x2) != 0x0) {
                    to_bitField0_ |= 0x2;
                }
                result.msgData_ = this.msgData_;
                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(final Descriptors.FieldDescriptor field, final Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(final Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(final Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(final Descriptors.FieldDescriptor field, final int index, final Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(final Descriptors.FieldDescriptor field, final Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(final Message other) {
                if (other instanceof StreamMsg) {
                    return this.mergeFrom((StreamMsg)other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(final StreamMsg other) {
                if (other == StreamMsg.getDefaultInstance()) {
                    return this;
                }
                if (other.hasMsgID()) {
                    this.setMsgID(other.getMsgID());
                }
                if (other.hasMsgData()) {
                    this.setMsgData(other.getMsgData());
                }
                this.mergeUnknownFields(other.unknownFields);
                this.onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return this.hasMsgID() && this.hasMsgData();
            }

            @Override
            public Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
                StreamMsg parsedMessage = null;
                try {
                    parsedMessage = StreamMsg.PARSER.parsePartialFrom(input, extensionRegistry);
                }
                catch (InvalidProtocolBufferException e) {
                    parsedMessage = (StreamMsg)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                }
                finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public boolean hasMsgID() {
                return (this.bitField0_ & 0x1) != 0x0;
            }

            @Override
            public MsgID getMsgID() {
                final MsgID result = MsgID.valueOf(this.msgID_);
                return (result == null) ? MsgID.SystemNot : result;
            }

            public Builder setMsgID(final MsgID value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x1;
                this.msgID_ = value.getNumber();
                this.onChanged();
                return this;
            }

            public Builder clearMsgID() {
                this.bitField0_ &= 0xFFFFFFFE;
                this.msgID_ = 0;
                this.onChanged();
                return this;
            }

            @Override
            public boolean hasMsgData() {
                return (this.bitField0_ & 0x2) != 0x0;
            }

            @Override
            public ByteString getMsgData() {
                return this.msgData_;
            }

            public Builder setMsgData(final ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x2;
                this.msgData_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearMsgData() {
                this.bitField0_ &= 0xFFFFFFFD;
                this.msgData_ = getDefaultInstance().getMsgData();
                this.onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public interface StreamMsgOrBuilder extends MessageOrBuilder {
        boolean hasMsgID();

        MsgID getMsgID();

        boolean hasMsgData();

        ByteString getMsgData();
    }
}

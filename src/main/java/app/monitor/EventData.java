package app.monitor;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public abstract class EventData {

    private EventData() {
    }

    public static final class LoginEvent extends EventData {

        @SerializedName("method")
        private String method;
        @SerializedName("is_success")
        private boolean success;

        protected LoginEvent() {
        }

        public final String getMethod() {
            return method;
        }

        public final boolean isSuccess() {
            return success;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o instanceof LoginEvent) {
                LoginEvent loginEvent = (LoginEvent) o;
                return Intrinsics.areEqual(method, loginEvent.method) &&
                        success == loginEvent.success;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int result = method != null ? method.hashCode() : 0;
            result = 31 * result + (success ? 1 : 0);
            return result;
        }

        @Override
        public String toString() {
            return StringDecoder.decode("") + method +
                    StringDecoder.decode("") + success +
                    StringDecoder.decode("");
        }
    }

    public static final class RegisterEvent extends EventData {

        @SerializedName("method")
        private String method;
        @SerializedName("is_success")
        private boolean success;

        protected RegisterEvent() {
        }

        public final String getMethod() {
            return method;
        }

        public final boolean isSuccess() {
            return success;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o instanceof RegisterEvent) {
                RegisterEvent registerEvent = (RegisterEvent) o;
                return Intrinsics.areEqual(method, registerEvent.method) &&
                        success == registerEvent.success;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int result = method != null ? method.hashCode() : 0;
            result = 31 * result + (success ? 1 : 0);
            return result;
        }

        @Override
        public String toString() {
            return StringDecoder.decode("") + method +
                    StringDecoder.decode("") + success +
                    StringDecoder.decode("");
        }
    }

    public static final class AccountEvent extends EventData {

        @SerializedName("account_type")
        private String accountType;
        @SerializedName("is_success")
        private boolean success;

        protected AccountEvent() {
        }

        public final String getAccountType() {
            return accountType;
        }

        public final boolean isSuccess() {
            return success;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o instanceof AccountEvent) {
                AccountEvent accountEvent = (AccountEvent) o;
                return Intrinsics.areEqual(accountType, accountEvent.accountType) &&
                        success == accountEvent.success;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int result = accountType != null ? accountType.hashCode() : 0;
            result = 31 * result + (success ? 1 : 0);
            return result;
        }

        @Override
        public String toString() {
            return StringDecoder.decode("") + accountType +
                    StringDecoder.decode("") + success +
                    StringDecoder.decode("");
        }
    }

    public static final class QuestEvent extends EventData {

        @SerializedName("quest_id")
        private String questId;
        @SerializedName("quest_type")
        private String questType;
        @SerializedName("quest_name")
        private String questName;
        @SerializedName("quest_no")
        private int questNo;
        @SerializedName("is_success")
        private boolean success;
        @SerializedName("description")
        private String description;

        protected QuestEvent() {
        }

        public final String getQuestId() {
            return questId;
        }

        public final String getQuestType() {
            return questType;
        }

        public final String getQuestName() {
            return questName;
        }

        public final int getQuestNo() {
            return questNo;
        }

        public final boolean isSuccess() {
            return success;
        }

        public final String getDescription() {
            return description;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o instanceof QuestEvent) {
                QuestEvent questEvent = (QuestEvent) o;
                return Intrinsics.areEqual(questId, questEvent.questId) &&
                        Intrinsics.areEqual(questType, questEvent.questType) &&
                        Intrinsics.areEqual(questName, questEvent.questName) &&
                        questNo == questEvent.questNo &&
                        success == questEvent.success &&
                        Intrinsics.areEqual(description, questEvent.description);
            }
            return false;
        }

        @Override
        public int hashCode() {
            int result = questId != null ? questId.hashCode() : 0;
            result = 31 * result + (questType != null ? questType.hashCode() : 0);
            result = 31 * result + (questName != null ? questName.hashCode() : 0);
            result = 31 * result + questNo;
            result = 31 * result + (success ? 1 : 0);
            result = 31 * result + (description != null ? description.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return StringDecoder.decode("") + questId +
                    StringDecoder.decode("") + questType +
                    StringDecoder.decode("") + questName +
                    StringDecoder.decode("") + questNo +
                    StringDecoder.decode("") + success +
                    StringDecoder.decode("") + description +
                    StringDecoder.decode("");
        }
    }

    public static final class LevelEvent extends EventData {

        @SerializedName("level")
        private int level;

        protected LevelEvent() {
        }

        public final int getLevel() {
            return level;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o instanceof LevelEvent) {
                LevelEvent levelEvent = (LevelEvent) o;
                return level == levelEvent.level;
            }
            return false;
        }

        @Override
        public int hashCode() {
            return level;
        }

        @Override
        public String toString() {
            return StringDecoder.decode("") + level +
                    StringDecoder.decode("");
        }
    }

    public static final class ContentEvent extends EventData {

        @SerializedName("content_type")
        private String contentType;
        @SerializedName("content_name")
        private String contentName;
        @SerializedName("content_id")
        private String contentId;

        protected ContentEvent() {
        }

        public final String getContentType() {
            return contentType;
        }

        public final String getContentName() {
            return contentName;
        }

        public final String getContentId() {
            return contentId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o instanceof ContentEvent) {
                ContentEvent contentEvent = (ContentEvent) o;
                return Intrinsics.areEqual(contentType, contentEvent.contentType) &&
                        Intrinsics.areEqual(contentName, contentEvent.contentName) &&
                        Intrinsics.areEqual(contentId, contentEvent.contentId);
            }
            return false;
        }

        @Override
        public int hashCode() {
            int result = contentType != null ? contentType.hashCode() : 0;
            result = 31 * result + (contentName != null ? contentName.hashCode() : 0);
            result = 31 * result + (contentId != null ? contentId.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return StringDecoder.decode("") + contentType +
                    StringDecoder.decode("") + contentName +
                    StringDecoder.decode("") + contentId +
                    StringDecoder.decode("");
        }
    }

    public static final class ContentUnlockEvent extends EventData {

        @SerializedName("content_type")
        private String contentType;
        @SerializedName("content_name")
        private String contentName;
        @SerializedName("content_id")
        private String contentId;
        @SerializedName("content_num")
        private int contentNum;
        @SerializedName("is_success")
        private boolean success;

        protected ContentUnlockEvent() {
        }

        public final String getContentType() {
            return contentType;
        }

        public final String getContentName() {
            return contentName;
        }

        public final String getContentId() {
            return contentId;
        }

        public final int getContentNum() {
            return contentNum;
        }

        public final boolean isSuccess() {
            return success;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o instanceof ContentUnlockEvent) {
                ContentUnlockEvent contentUnlockEvent = (ContentUnlockEvent) o;
                return Intrinsics.areEqual(contentType, contentUnlockEvent.contentType) &&
                        Intrinsics.areEqual(contentName, contentUnlockEvent.contentName) &&
                        Intrinsics.areEqual(contentId, contentUnlockEvent.contentId) &&
                        contentNum == contentUnlockEvent.contentNum &&
                        success == contentUnlockEvent.success;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int result = contentType != null ? contentType.hashCode() : 0;
            result = 31 * result + (contentName != null ? contentName.hashCode() : 0);
            result = 31 * result + (contentId != null ? contentId.hashCode() : 0);
            result = 31 * result + contentNum;
            result = 31 * result + (success ? 1 : 0);
            return result;
        }

        @Override
        public String toString() {
            return StringDecoder.decode("") + contentType +
                    StringDecoder.decode("") + contentName +
                    StringDecoder.decode("") + contentId +
                    StringDecoder.decode("") + contentNum +
                    StringDecoder.decode("") + success +
                    StringDecoder.decode("");
        }
    }

    public static final class VirtualPurchaseEvent extends EventData {

        @SerializedName("content_type")
        private String contentType;
        @SerializedName("content_name")
        private String contentName;
        @SerializedName("content_id")
        private String contentId;
        @SerializedName("content_num")
        private int contentNum;
        @SerializedName("is_virtual_currency")
        private boolean isVirtualCurrency;
        @SerializedName("virtual_currency")
        private String virtualCurrency;
        @SerializedName("currency")
        private String currency;
        @SerializedName("is_success")
        private boolean success;

        protected VirtualPurchaseEvent() {
        }

        public final String getContentType() {
            return contentType;
        }

        public final String getContentName() {
            return contentName;
        }

        public final String getContentId() {
            return contentId;
        }

        public final int getContentNum() {
            return contentNum;
        }

        public final boolean isVirtualCurrency() {
            return isVirtualCurrency;
        }

        public final String getVirtualCurrency() {
            return virtualCurrency;
        }

        public final String getCurrency() {
            return currency;
        }

        public final boolean isSuccess() {
            return success;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o instanceof VirtualPurchaseEvent) {
                VirtualPurchaseEvent virtualPurchaseEvent = (VirtualPurchaseEvent) o;
                return Intrinsics.areEqual(contentType, virtualPurchaseEvent.contentType) &&
                        Intrinsics.areEqual(contentName, virtualPurchaseEvent.contentName) &&
                        Intrinsics.areEqual(contentId, virtualPurchaseEvent.contentId) &&
                        contentNum == virtualPurchaseEvent.contentNum &&
                        isVirtualCurrency == virtualPurchaseEvent.isVirtualCurrency &&
                        Intrinsics.areEqual(virtualCurrency, virtualPurchaseEvent.virtualCurrency) &&
                        Intrinsics.areEqual(currency, virtualPurchaseEvent.currency) &&
                        success == virtualPurchaseEvent.success;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int result = contentType != null ? contentType.hashCode() : 0;
            result = 31 * result + (contentName != null ? contentName.hashCode() : 0);
            result = 31 * result + (contentId != null ? contentId.hashCode() : 0);
            result = 31 * result + contentNum;
            result = 31 * result + (isVirtualCurrency ? 1 : 0);
            result = 31 * result + (virtualCurrency != null ? virtualCurrency.hashCode() : 0);
            result = 31 * result + (currency != null ? currency.hashCode() : 0);
            result = 31 * result + (success ? 1 : 0);
            return result;
        }

        @Override
        public String toString() {
            return StringDecoder.decode("") + contentType +
                    StringDecoder.decode("") + contentName +
                    StringDecoder.decode("") + contentId +
                    StringDecoder.decode("") + contentNum +
                    StringDecoder.decode("") + isVirtualCurrency +
                    StringDecoder.decode("") + virtualCurrency +
                    StringDecoder.decode("") + currency +
                    StringDecoder.decode("") + success +
                    StringDecoder.decode("");
        }
    }

    public static final class PaymentEvent extends EventData {

        @SerializedName("content_type")
        private String contentType;
        @SerializedName("content_name")
        private String contentName;
        @SerializedName("content_id")
        private String contentId;
        @SerializedName("content_num")
        private int contentNum;
        @SerializedName("payment_channel")
        private String paymentChannel;
        @SerializedName("is_success")
        private boolean success;
        @SerializedName("currency")
        private String currency;
        @SerializedName("currency_amount")
        private int currencyAmount;

        protected PaymentEvent() {
        }

        public final String getContentType() {
            return contentType;
        }

        public final String getContentName() {
            return contentName;
        }

        public final String getContentId() {
            return contentId;
        }

        public final int getContentNum() {
            return contentNum;
        }

        public final String getPaymentChannel() {
            return paymentChannel;
        }

        public final String getCurrency() {
            return currency;
        }

        public final boolean isSuccess() {
            return success;
        }

        public final int getCurrencyAmount() {
            return currencyAmount;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o instanceof PaymentEvent) {
                PaymentEvent paymentEvent = (PaymentEvent) o;
                return Intrinsics.areEqual(contentType, paymentEvent.contentType) &&
                        Intrinsics.areEqual(contentName, paymentEvent.contentName) &&
                        Intrinsics.areEqual(contentId, paymentEvent.contentId) &&
                        contentNum == paymentEvent.contentNum &&
                        Intrinsics.areEqual(paymentChannel, paymentEvent.paymentChannel) &&
                        Intrinsics.areEqual(currency, paymentEvent.currency) &&
                        success == paymentEvent.success &&
                        currencyAmount == paymentEvent.currencyAmount;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int result = contentType != null ? contentType.hashCode() : 0;
            result = 31 * result + (contentName != null ? contentName.hashCode() : 0);
            result = 31 * result + (contentId != null ? contentId.hashCode() : 0);
            result = 31 * result + contentNum;
            result = 31 * result + (paymentChannel != null ? paymentChannel.hashCode() : 0);
            result = 31 * result + (currency != null ? currency.hashCode() : 0);
            result = 31 * result + (success ? 1 : 0);
            result = 31 * result + currencyAmount;
            return result;
        }

        @Override
        public String toString() {
            return StringDecoder.decode("") + contentType +
                    StringDecoder.decode("") + contentName +
                    StringDecoder.decode("") + contentId +
                    StringDecoder.decode("") + contentNum +
                    StringDecoder.decode("") + paymentChannel +
                    StringDecoder.decode("") + currency +
                    StringDecoder.decode("") + success +
                    StringDecoder.decode("") + currencyAmount +
                    StringDecoder.decode("");
        }
    }
}

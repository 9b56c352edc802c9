// Stand-in for the TalkingData analytics SDK's account, not the SDK: there is no analytics server here,
// so the account is written to the log under the tag "TalkingDataGA".
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAAccount {

    public enum AccountType {
        ANONYMOUS
    }

    private final String accountId;

    private TDGAAccount(String accountId) {
        this.accountId = accountId;
    }

    public static TDGAAccount setAccount(String accountId) {
        Log.i("TalkingDataGA", "setAccount " + accountId);
        return new TDGAAccount(accountId);
    }

    public void setAccountType(AccountType type) {
        Log.i("TalkingDataGA", "setAccountType " + accountId + " " + type);
    }
}

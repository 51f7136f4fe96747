// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn, the maker's, not fetched): no customer
// service session is ever opened here, so logging the user out of it has nothing to end.
package com.qiyukf.unicorn.api;

public final class Unicorn {
    private Unicorn() {
    }

    public static void logout() {
        // no customer-service user is signed in
    }
}

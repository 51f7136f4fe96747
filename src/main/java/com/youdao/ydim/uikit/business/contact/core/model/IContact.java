package com.youdao.ydim.uikit.business.contact.core.model;

/**
 * A person or team shown in a contact list.
 */
public interface IContact {
    String getContactId();

    String getDisplayName();
}

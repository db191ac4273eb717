/*
 * Holds a record with id, title, content and an islocat number. Its constructors and setters
 * reject null strings.
 */
package com.zenreria.zdzq.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TimuEntity {
    private int id;
    private String content;
    private String title;
    private int islocat;

    public final String getContent() {
        return this.content;
    }

    public final int getId() {
        return this.id;
    }

    public final int getIslocat() {
        return this.islocat;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setContent(String str) {
        // Null throws here, so content and title never become null through a setter.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.content = str;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setIslocat(int islocat) {
        this.islocat = islocat;
    }

    public final void setTitle(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.title = str;
    }

    public TimuEntity(int id, String content, String title, int islocat) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.content = content;
        this.title = title;
        this.islocat = islocat;
    }

    // bits in mask select which arguments fall back to their defaults
    public TimuEntity(int id, String str, String str2, int islocat, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? "" : str, (mask & 4) != 0 ? "" : str2, (mask & 8) != 0 ? 0 : islocat);
    }

    public TimuEntity() {
        // Mask 15 sets all four bits, so this builds (0, "", "", 0), and the null strings passed
        // are never used.
        this(0, null, null, 0, 15, null);
    }
}

/*
 * Holds one piece of content with title, an islocat number and a ztSysId id, stored by LitePal as
 * a table row through LitePalSupport. Its constructors and the string setters reject null, so
 * content and title are never null once built. The no-argument constructor leaves every field at
 * its default.
 */
package com.zenreria.zdzq.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.litepal.crud.LitePalSupport;

public final class ZhutiContent extends LitePalSupport {
    private String content;
    private int islocat;
    private String title;
    /**
     * The value is a long, unlike the int id used in TimuEntity.
     */
    private long ztSysId;

    public final String getContent() {
        return this.content;
    }

    public final int getIslocat() {
        return this.islocat;
    }

    public final String getTitle() {
        return this.title;
    }

    public final long getZtSysId() {
        return this.ztSysId;
    }

    public final void setContent(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.content = str;
    }

    public final void setIslocat(int islocat) {
        this.islocat = islocat;
    }

    public final void setTitle(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.title = str;
    }

    public final void setZtSysId(long ztSysId) {
        this.ztSysId = ztSysId;
    }

    public ZhutiContent(long ztSysId, String content, String title, int islocat) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(title, "title");
        this.ztSysId = ztSysId;
        this.content = content;
        this.title = title;
        this.islocat = islocat;
    }

    // bits in mask select which arguments fall back to their defaults
    public ZhutiContent(long ztSysId, String str, String str2, int islocat, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0L : ztSysId, (mask & 2) != 0 ? "" : str, (mask & 4) != 0 ? "" : str2, (mask & 8) != 0 ? 0 : islocat);
    }

    public ZhutiContent() {
        // Mask 15 selects every default, giving (0L, "", "", 0).
        this(0L, null, null, 0, 15, null);
    }
}

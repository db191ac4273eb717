/*
 * Holds one country entry with name, image, content and type. Extending LitePalSupport lets
 * LitePal store and query it as a table row. The no-argument constructor and the setters accept
 * null, while the two-argument constructor rejects null name or image.
 */
package com.zenreria.zdzq.entity;

import kotlin.jvm.internal.Intrinsics;

import org.litepal.crud.LitePalSupport;

public final class TravelIntroduction extends LitePalSupport {
    private String content;
    private String image;
    private String name;
    private String type;

    public TravelIntroduction() {
    }

    public final String getContent() {
        return this.content;
    }

    /**
     * CountryAdapter parses this value as an integer drawable id, so a stored image must be such a
     * number in text form.
     */
    public final String getImage() {
        return this.image;
    }

    public final String getName() {
        return this.name;
    }

    public final String getType() {
        return this.type;
    }

    public final void setContent(String str) {
        this.content = str;
    }

    public final void setImage(String str) {
        this.image = str;
    }

    public final void setName(String str) {
        this.name = str;
    }

    public final void setType(String str) {
        this.type = str;
    }

    /**
     * Null name or image throws here; content and type stay null until they are set.
     */
    public TravelIntroduction(String name, String image) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(image, "image");
        this.name = name;
        this.image = image;
    }
}

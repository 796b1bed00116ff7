package com.normevo.box.data.bean.block;

import com.normevo.box.data.bean.MarketInfo;

import java.util.List;

/**
 * Content of a {@link BaseBlock}. Both members default to null for contents without apps or a
 * more tag (ads, tags). Java, so Kotlin callers read them as the properties marketList and moreTag.
 */
public interface BlockContent {

    default List<MarketInfo> getMarketList() {
        return null;
    }

    default String getMoreTag() {
        return null;
    }
}

package app.constants;

import java.util.List;

import app.profile.settings.ExploreMapKt;

import support.CollectionUtils;

public abstract class DefaultEntries {
    /**
     * Built once, when the class initialises. It holds exactly one deep link entry.
     */
    public static final List entries = CollectionUtils.singletonListOf(ExploreMapKt.buildNavDeepLink(CreationsDeepLinkBuilder.INSTANCE));
}

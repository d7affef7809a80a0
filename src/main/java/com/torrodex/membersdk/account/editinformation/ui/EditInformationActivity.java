package com.torrodex.membersdk.account.editinformation.ui;

import screenproviders.ScreenProvider;

import lazyinit.LazyMode;

import editinformation.EditInformationContent;

import lazyfactory.LazyFactory;

import baseactivity.BaseComposeActivity;

import android.os.Bundle;

import composecontent.ComposeContent;

import composeblocks.ComposableBlock;

public final class EditInformationActivity extends BaseComposeActivity {
    public static final int STABILITY = 0;
    /**
     * Field initializers run during construction. The lazy wrapper keeps the view model from being
     * built until it is first read.
     */
    public final Object viewModel = LazyFactory.create(LazyMode.NONE, new ScreenProvider(22, this));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComposeContent.setContent(this, new ComposableBlock(new EditInformationContent(this, 2), true, 1941049110));
    }
}

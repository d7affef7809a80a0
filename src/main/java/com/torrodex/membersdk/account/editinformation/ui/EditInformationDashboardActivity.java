package com.torrodex.membersdk.account.editinformation.ui;

import screenproviders.ScreenProvider;

import lazyinit.LazyMode;

import editinformation.EditInformationDashboardContent;

import lazyfactory.LazyFactory;

import baseactivity.BaseComposeActivity;

import android.os.Bundle;

import composecontent.ComposeContent;

import composeblocks.ComposableBlock;

public final class EditInformationDashboardActivity extends BaseComposeActivity {
    /**
     * Field initializers run during construction. The lazy wrapper keeps the view model from being
     * built until it is first read.
     */
    public final Object viewModel = LazyFactory.create(LazyMode.NONE, new ScreenProvider(23, this));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComposeContent.setContent(this, new ComposableBlock(new EditInformationDashboardContent(this, 2), true, -487654832));
    }
}

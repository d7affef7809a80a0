/*
 * Wraps AccountSectionsContent sections into composable holders once, in the static initializer,
 * exposing the delete-account section as ScreenLambda and the third-party-access section as
 * SheetLambda.
 */
package account;

import app.collections.ComposableHolder;

import app.explore.ComposableLambdas;

public abstract class AccountSettingsComposables
{

    public static final ComposableHolder ScreenLambda, SheetLambda;


    static {
        ScreenLambda = ComposableLambdas.create(AccountSectionsContent.deleteAccountSection, false, -10576817);
        SheetLambda = ComposableLambdas.create(AccountSectionsContent.thirdPartyAccessSection, false, -1011632688);
        ComposableLambdas.create(AccountSectionsContent.scaffoldSection, false, 331386033);
    }

}

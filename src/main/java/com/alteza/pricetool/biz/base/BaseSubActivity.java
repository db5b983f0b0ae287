/*
 * Hosts a stack of BaseFragment pages in one container and moves through it on request.
 * handleIntent adds a page named by class, or pops either to a named page or by a count. Back
 * presses let the top page respond first, then pop or finish. Each change ends in the onPageReady
 * hook with the visible page's arguments, and emptying the back stack finishes the activity. An
 * event subscriber built around this activity is registered in onCreate and unregistered in
 * onDestroy.
 */
package com.alteza.pricetool.biz.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.inputmethod.InputMethodManager;

import com.alteza.common.lib.event.EventBus;
import com.alteza.common.module.log.Logger;
import com.alteza.pricetool.R;

public class BaseSubActivity extends BaseFragmentActivity {

    /**
     * Looked up lazily on the first hideKeyboard call that finds a focused view.
     */
    private InputMethodManager inputMethodManager;

    public static final String POPBACK_STACK_EXCEPTION_KEY = "popbackStack_exception";

    private Object eventSubscriber = new BackStackCleaner(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getInstance().register(eventSubscriber);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Logger.debug("BaseFragment onNewIntent %s", intent);
        if (intent != null) {
            if (intent.hasExtra("class_name")) {
                String className = intent
                        .getStringExtra("class_name");
                Fragment fragment = getSupportFragmentManager().findFragmentById(
                        R.id.fragment_container);
                if (fragment != null) {
                    String currentFragmentClassName = fragment.getClass()
                            .getName();
                    // An intent naming the class already in the container is dropped before
                    // handleIntent and super.onNewIntent, so the same page is not added again and
                    // the stored intent stays as it was.
                    if (currentFragmentClassName.equals(className)) {
                        return;
                    }
                }
            }
            handleIntent(intent);
            super.onNewIntent(intent);
        }
    }

    @Override
    protected void loadInitialPage(Bundle savedInstanceState) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // With no page yet, the launching intent builds the first one; when the container already
        // holds a page, such as one restored by the fragment manager, only the hook runs.
        if (fragment == null) {
            handleIntent(getIntent());
        } else {
            onPageReady(fragment.getArguments());
        }
    }

    @Override
    public void onBackPressed() {
        popFragment(true);
    }

    protected void popFragment(boolean sendCancelEvent) {
        if (!isFinishing()) {
            hideKeyboard();
            FragmentManager fm = getSupportFragmentManager();
            Fragment top = fm.findFragmentById(R.id.fragment_container);
            if (top != null && top instanceof BaseFragment) {
                BaseFragment baseFragment = (BaseFragment) top;
                // the page did not consume the back press itself
                if (!baseFragment.onBackPressed(sendCancelEvent)) {
                    int count = fm.getBackStackEntryCount();
                    // With one entry or fewer, popping would leave the container empty, so the
                    // activity finishes instead.
                    if (count <= 1) {
                        finish();
                    } else {
                        try {
                            fm.popBackStackImmediate();
                        } catch (IllegalStateException e) {
                            Logger.error(e);
                            // mark the failed pop in the page's arguments
                            top.getArguments().putBoolean(
                                    POPBACK_STACK_EXCEPTION_KEY, true);
                        }
                        // The hook runs even after a failed pop, using whatever page is then in
                        // the container.
                        Fragment nextFragment = fm.findFragmentById(R.id.fragment_container);
                        if (nextFragment != null) {
                            onPageReady(nextFragment.getArguments());
                        }
                    }
                }
            } else {
                // An empty container or a page that is not a BaseFragment falls back to the
                // default back handling.
                super.onBackPressed();
            }
        }
    }

    private void popToPage(String className, boolean includeTheClass) {
        FragmentManager fm = getSupportFragmentManager();
        // Pops back to the most recent entry with this name, and addPage names entries by full
        // class name; inclusive also removes that entry, and an unknown name pops nothing.
        fm.popBackStackImmediate(className, includeTheClass ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
        if (fm.getBackStackEntryCount() <= 0) {
            finish();
        } else {
            Fragment fragment = fm.findFragmentById(R.id.fragment_container);
            if (fragment != null) {
                onPageReady(fragment.getArguments());
            }
        }
    }

    private boolean popPages(int pageCount) {
        boolean handled = false;
        FragmentManager fm = getSupportFragmentManager();
        // Acts only when pageCount is positive and no larger than the stack: with 3 entries, 2
        // pops two and runs the hook; 3 pops all and finishes; 0 or 4 does nothing and returns
        // false.
        if (pageCount > 0 && fm.getBackStackEntryCount() >= pageCount) {
            handled = true;
            while (pageCount > 0) {
                fm.popBackStackImmediate();
                pageCount--;
            }
            if (fm.getBackStackEntryCount() <= 0) {
                finish();
            } else {
                Fragment fragment = fm.findFragmentById(R.id.fragment_container);
                if (fragment != null) {
                    onPageReady(fragment.getArguments());
                }
            }
        }
        return handled;
    }

    @Override
    protected void onDestroy() {
        EventBus.getInstance().unregister(eventSubscriber);
        super.onDestroy();
    }

    public void handleIntent(Intent intent) {
        hideKeyboard();
        if (intent != null) {
            // Ignore intents relaunched from the recent tasks list
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0) {
                return;
            }
            if (!isFinishing()) {
                // Adding wins when both actions are present; an unknown class name is logged and
                // nothing is added.
                if (intent.hasExtra("action_add_page")) {
                    String fragmentClassName = intent.getStringExtra("class_name");
                    Bundle args = intent.getParcelableExtra("args");
                    Class<? extends BaseFragment> fragmentClass;
                    try {
                        fragmentClass = (Class<? extends BaseFragment>) Class
                                .forName(fragmentClassName);
                        addPage(fragmentClass, args);
                    } catch (ClassNotFoundException e) {
                        Logger.error(e);
                    }
                } else if (intent
                        .hasExtra("action_pop_page")) {
                    if (intent.hasExtra("class_name")) {
                        String fragmentClassName = intent.getStringExtra("class_name");
                        // A missing class_include means the named page itself stays on the stack.
                        boolean includeTheClass = intent.getBooleanExtra("class_include", false);
                        popToPage(fragmentClassName, includeTheClass);
                    } else if (intent.hasExtra("pop_page_count")) {
                        // A missing count reads as 0, which popPages ignores.
                        int count = intent.getIntExtra("pop_page_count", 0);
                        popPages(count);
                    }
                }
                // Stored for every non-history intent while not finishing, whatever its action, so
                // later getIntent calls see the last one processed.
                setIntent(intent);
            }
        }
    }

    private <T extends BaseFragment> void addPage(Class<T> fragmentClass,
                                                  Bundle extras) {
        // A null result from the factory leaves the stack untouched and skips the hook.
        BaseFragment fragment = getFragmentFactory().createFragment(fragmentClass, false);
        if (fragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            if (extras != null) {
                fragment.setArguments(extras);
                // clear_top_fragment empties the whole back stack first, so the new page becomes
                // the only entry.
                boolean cleartop = extras.getBoolean("clear_top_fragment");
                if (cleartop) {
                    while (fm.getBackStackEntryCount() > 0) {
                        fm.popBackStackImmediate();
                    }
                }
            }
            FragmentTransaction ft = fm.beginTransaction();
            Fragment top = fm.findFragmentById(R.id.fragment_container);
            // The page below is hidden, not removed, so popping this entry shows it again; the
            // custom animations are set only when there is a page to cover.
            if (top != null) {
                ft.hide(top);
                ft.setCustomAnimations(R.anim.page_enter,
                        0, 0,
                        R.anim.page_exit);
            }
            ft.add(R.id.fragment_container, fragment);
            // Named by class so that popToPage can find this entry.
            ft.addToBackStack(fragmentClass.getName());
            ft.commit();
            // Runs the commit now, so the container holds the new page before the hook runs.
            fm.executePendingTransactions();
            onPageReady(extras);
        }
    }

    /**
     * Empty hook for subclasses, called after each page change with that page's arguments, which
     * may be null.
     */
    protected void onPageReady(Bundle args) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the fragment currently in the container receives the result.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void hideKeyboard() {
        // Does nothing when no view has focus, since there is then no window token to pass.
        if (getCurrentFocus() != null) {
            if (inputMethodManager == null) {
                inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            }
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
                    .getWindowToken(), 0);
        }
    }
}

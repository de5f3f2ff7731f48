package com.example.revbaseview.base;

/**
 * The fragment base of BaseFragment: an androidx Fragment that is also an RxLifecycle
 * LifecycleProvider, so BaseFragment can hand itself to its view model's injectLifecycleProvider.
 */
public abstract class RxFragment extends com.trello.rxlifecycle2.components.support.RxFragment {
}

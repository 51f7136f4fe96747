/*
 * Rebuilds its module list on every launch: the configuration module first, then whatever
 * registerModules appends, and modules launch, start and stop in that order. launch and shutdown
 * hold the instance lock and check the running flag, so a repeated launch, or a shutdown before
 * any launch, returns at once. Each subclass hook runs after its phase: onSDKLaunch after module
 * launch, onSDKStart after module start, onSDKShutdown after module stop.
 */
package com.netease.android.extension.modular.base;

import android.content.Context;
import android.util.Log;

import com.netease.android.extension.modular.SDKLaunchMode;
import com.netease.android.extension.modular.SDKModule;
import com.netease.android.extension.servicekeeper.controller.ServiceKeeperController;
import com.netease.android.extension.servicekeeper.master.IServiceKeeperMaster;

import java.util.ArrayList;
import java.util.List;

/**
 * An SDK made of modules sharing one service keeper. launch() attaches the keeper, launches the
 * configuration module and the registered modules in order, then starts them; shutdown() stops
 * them and detaches the keeper. A module that fails to launch or start is logged and left out.
 */
public abstract class AbstractSDKInstance<C> {

    private static final String TAG = "AbstractSDKInstance";

    /**
     * Application context of the last launched instance.
     */
    public static Context APPLICATION_CONTEXT;

    private final Context appContext;
    private final C config;
    private final SDKLaunchMode launchMode;
    private final ServiceKeeperController serviceKeeperController;
    /**
     * Holds only the modules whose onSDKLaunch returned without throwing; start and stop walk it
     * in launch order.
     */
    private final List<SDKModule<C>> modules = new ArrayList<>();
    private volatile boolean running;

    /**
     * @param launchMode null launches in the main process mode
     */
    public AbstractSDKInstance(Context appContext, C config, SDKLaunchMode launchMode,
                               ServiceKeeperController serviceKeeperController) {
        // A null appContext throws NullPointerException here.
        this.appContext = appContext.getApplicationContext();
        this.config = config;
        this.launchMode = launchMode == null ? SDKLaunchMode.MAIN_PROCESS : launchMode;
        this.serviceKeeperController = serviceKeeperController;
    }

    protected abstract SDKConfigurationModule<C> createConfigurationModule();

    public abstract void registerModules(List<SDKModule<C>> modules);

    public C getConfig() {
        return config;
    }

    public Context getAppContext() {
        return appContext;
    }

    public IServiceKeeperMaster getServiceKeeperMaster() {
        return serviceKeeperController;
    }

    public boolean isRunning() {
        return running;
    }

    public synchronized void launch() {
        if (running) {
            return;
        }
        // Static and overwritten by every launch, so with several instances it holds the context
        // of the one launched last.
        APPLICATION_CONTEXT = appContext;
        // Attached before any module launches, because AbstractSDKModule registers its proxy in
        // the keeper during onSDKLaunch.
        serviceKeeperController.initialize();
        List<SDKModule<C>> all = new ArrayList<>();
        all.add(createConfigurationModule());
        registerModules(all);
        SDKModule.Chain<C> chain = new SDKModule.Chain<C>() {
            @Override
            public C config() {
                return config;
            }

            @Override
            public IServiceKeeperMaster serviceKeeperMaster() {
                return serviceKeeperController;
            }
        };
        // Cleared so that a launch after shutdown does not keep the modules of the earlier run.
        modules.clear();
        for (SDKModule<C> module : all) {
            try {
                module.onSDKLaunch(launchMode, chain);
                // Reached only when launch did not throw, so a failed module is never started or
                // stopped; Errors are caught as well.
                modules.add(module);
            } catch (Throwable e) {
                Log.e(TAG, "launch " + module.getClass().getSimpleName() + " failed", e);
            }
        }
        onSDKLaunch(launchMode);
        for (SDKModule<C> module : modules) {
            try {
                // A module whose start throws stays in the list and is still stopped at shutdown.
                module.onSDKStart(launchMode, config);
            } catch (Throwable e) {
                Log.e(TAG, "start " + module.getClass().getSimpleName() + " failed", e);
            }
        }
        // Set before the onSDKStart hook, so the hook sees isRunning as true.
        running = true;
        onSDKStart(launchMode);
    }

    public synchronized void shutdown() {
        if (!running) {
            return;
        }
        running = false;
        for (SDKModule<C> module : modules) {
            try {
                module.onSDKStop(launchMode, config);
            } catch (Throwable e) {
                Log.e(TAG, "stop " + module.getClass().getSimpleName() + " failed", e);
            }
        }
        onSDKShutdown(launchMode);
        // Drops every service still registered, including any that a module's onSDKStop did not
        // unregister.
        serviceKeeperController.destroy();
    }

    public void onSDKLaunch(SDKLaunchMode launchMode) {
    }

    public void onSDKStart(SDKLaunchMode launchMode) {
    }

    public void onSDKShutdown(SDKLaunchMode launchMode) {
    }
}

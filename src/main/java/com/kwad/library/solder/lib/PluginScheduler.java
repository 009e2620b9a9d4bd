/*
 * Runs plugin requests on the executor from the plugin config and acts as the environment through
 * which steps and requests reach the installer, downloader, repository, config and callbacks.
 * scheduleTask always wraps the request in an install step. submitTask cancels any earlier task
 * for the same plugin id, binds the request to this scheduler, submits runTask and records the new
 * task under the id. The task map is created lazily and used only inside synchronized methods;
 * cancelTask cancels the recorded task and maps the id to null.
 */
package com.kwad.library.solder.lib;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.strings.crypto.runtime.StringDecoder;
import com.kwad.library.solder.lib.core.PluginDownloader;
import com.kwad.library.solder.lib.core.PluginEnvironment;
import com.kwad.library.solder.lib.core.PluginInstaller;
import com.kwad.library.solder.lib.core.PluginRepository;
import com.kwad.library.solder.lib.core.PluginRequest;
import com.kwad.library.solder.lib.ext.PluginCallbacks;
import com.kwad.library.solder.lib.ext.PluginConfig;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/**
 * 插件调度器
 */
public final class PluginScheduler
        implements PluginEnvironment {
    private final PluginInstaller
            installer;
    // 插件下载器
    private final PluginDownloader
            downloader;
    // 插件存储器
    private final PluginRepository
            repository;
    // 插件配置，提供线程池
    private final PluginConfig
            executor;
    //回调监听
    private final PluginCallbacks
            callbacks;
    // 任务
    private Map<String, PluginTask> tasks;

    /**
     * The config passed here also supplies the executor that submitTask uses and the download
     * suffix the installer reads.
     */
    public PluginScheduler(
            PluginInstaller pluginInstaller,
            PluginDownloader pluginDownloader,
            PluginRepository pluginRepository,
            PluginConfig pluginConfig,
            PluginCallbacks pluginCallbacks) {
        this.installer = pluginInstaller;
        this.downloader = pluginDownloader;
        this.repository = pluginRepository;
        this.executor = pluginConfig;
        this.callbacks = pluginCallbacks;
    }


    /**
     * Example: PluginStep.create receives 16, which is not 1, so it returns an InstallStep.
     */
    public final PluginTask scheduleTask(@NonNull PluginRequest pluginRequest, @NonNull int i) {
        // 参数 i 未使用，始终创建安装步骤
        PluginTask submitTask = submitTask(pluginRequest, PluginStep.create(this, 16));
        return submitTask;
    }

    /**
     * 将任务提交给线程池
     */
    private PluginTask submitTask(@NonNull final PluginRequest pluginRequest, @NonNull final PluginStep step) {
        //插件任务存在，则取消
        PluginTask taskName = findTask(pluginRequest.getPluginId());
        // A new request replaces the running or queued task for the same plugin id, which is
        // canceled first.
        if (taskName != null) {
            taskName.cancel();
        }

        // The environment is set before submission so the step and installer can reach callbacks
        // and the repository from the request.
        pluginRequest.setEnvironment(this);
        Future submit = this.executor.getExecutor().submit(new Callable<PluginRequest>() {
            @Override
            public final PluginRequest call() {
                // The Future yields the same request object after the step has run, holding its
                // final state and error.
                return PluginScheduler.this.runTask(pluginRequest, step);
            }
        });
        PluginTask installTask = new PluginTask(pluginRequest, submit);
        //保存在map中
        putTask(pluginRequest.getPluginId(), installTask);
        return installTask;
    }

    /**
     * 内部类，包装任务，提供cancel方法
     */
    public static final class PluginTask {
        private final PluginRequest request;
        private final Future<PluginRequest> future;

        public PluginTask(PluginRequest pluginRequest, Future<PluginRequest> future2) {
            this.request = pluginRequest;
            this.future = future2;
        }

        public final void cancel() {
            // Cancelling the request sets the flag install checks at its start and before loading;
            // future.cancel(true) keeps a queued task from running and interrupts one that is
            // running.
            this.request.cancel();
            this.future.cancel(true);
        }
    }

    @Nullable
    private synchronized PluginTask findTask(String str) {
        // The map is created on first use, and a null id never reaches it.
        this.tasks = ensureMap(this.tasks);
        if (str != null) {
            return this.tasks.get(str);
        }
        return null;
    }

    /**
     * 任务步骤
     */
    public static abstract class PluginStep {
        public final PluginEnvironment environment;

        public abstract void execute(PluginRequest pluginRequest);

        public PluginStep(PluginEnvironment environment) {
            this.environment = environment;
        }

        /**
         * 工厂方法，类型为1时创建下载步骤，否则创建安装步骤
         */
        public static PluginStep create(PluginEnvironment pluginEnvironment, int i) {
            // Only type 1 selects the download step; 0, 16 or any other value gives an install
            // step.
            return i != 1 ? new InstallStep(pluginEnvironment) : new DownloadStep(pluginEnvironment);
        }

        /**
         * 下载步骤
         */
        public static final class DownloadStep extends PluginStep {
            public DownloadStep(PluginEnvironment pluginEnvironment) {
                super(pluginEnvironment);
            }

            @Override
            public final void execute(PluginRequest request) {
                environment.getDownloader().download(request);
            }
        }

        /**
         * 安装步骤
         */
        public static final class InstallStep extends PluginStep {
            public InstallStep(PluginEnvironment pluginEnvironment) {
                super(pluginEnvironment);
            }

            @Override
            public final void execute(PluginRequest request) {
                environment.getInstaller().install(request);
            }
        }

    }

    public final PluginRequest runTask(@NonNull PluginRequest pluginRequest, @NonNull PluginStep pluginStep) {
        // runTask is public, so a caller may run it without submitTask, which is what normally
        // sets the environment.
        if (pluginRequest.getEnvironment() == null) {
            pluginRequest.setEnvironment(this);
        }
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, 27));
        sb.append(pluginRequest.getPluginId());
        sb.append(StringDecoder.decode(new byte[]{}, 189));
        sb.append(pluginRequest.getTaskDescription());

        // The step runs on the current thread; anything it throws leaves call, and Future.get
        // reports it as an ExecutionException.
        pluginStep.execute(pluginRequest);
        return pluginRequest;
    }

    public final void cancelTask(@NonNull PluginRequest pluginRequest) {
        PluginTask taskName = findTask(pluginRequest.getPluginId());
        if (taskName != null) {
            taskName.cancel();
        }
        // The id is mapped to null rather than removed, so findTask returns null for it just as
        // for an unknown id.
        putTask(pluginRequest.getPluginId(), (PluginTask) null);
    }

    @Override
    public final PluginConfig getConfig() {
        return this.executor;
    }

    @Override
    public final PluginInstaller getInstaller() {
        return this.installer;
    }

    @Override
    public final PluginDownloader getDownloader() {
        return this.downloader;
    }

    @Override
    public final PluginRepository getRepository() {
        return this.repository;
    }

    @Override
    public final PluginCallbacks getCallbacks() {
        return this.callbacks;
    }

    private synchronized void putTask(String str, PluginTask pluginTask) {
        this.tasks = ensureMap(this.tasks);
        if (str != null) {
            this.tasks.put(str, pluginTask);
        }
    }

    private static Map<String, PluginTask> ensureMap(Map<String, PluginTask> map) {
        // A missing map or the shared immutable empty map is replaced by a new HashMap, so putTask
        // can always write.
        if (map == null || map == Collections.EMPTY_MAP) {
            return new HashMap();
        }
        return map;
    }
}

/*
 * One factory per process builds every listed ViewModel from the Application and a single
 * Repository, so all screens share that repository. ViewModelProvider calls create with the
 * requested class, and create picks the constructor by exact class identity. The factory and its
 * repository are made on the first getInstance call; Injection builds the repository then.
 */
package com.meldevio.jyfs.app;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.meldevio.jyfs.data.Repository;
import com.meldevio.jyfs.ui.address.AddressAddViewModel;
import com.meldevio.jyfs.ui.address.AddressListViewModel;
import com.meldevio.jyfs.ui.course.CourseListViewModel;
import com.meldevio.jyfs.ui.feedback.CreateFeedBackViewModel;
import com.meldevio.jyfs.ui.feedback.FeedBackViewModel;
import com.meldevio.jyfs.ui.invitation.BindInvitationViewModel;
import com.meldevio.jyfs.ui.invitation.InvitationViewModel;
import com.meldevio.jyfs.ui.main.AuthViewModel;
import com.meldevio.jyfs.ui.main.HomeViewModel;
import com.meldevio.jyfs.ui.main.fragment.CourseViewModel;
import com.meldevio.jyfs.ui.main.fragment.MeViewModel;
import com.meldevio.jyfs.ui.mime.AboutViewModel;
import com.meldevio.jyfs.ui.mime.LogOffViewModel;
import com.meldevio.jyfs.ui.mime.MimeViewModel;
import com.meldevio.jyfs.ui.pay.HuaweiPayViewModel;
import com.meldevio.jyfs.ui.search.SearchQRResultViewModel;
import com.meldevio.jyfs.ui.search.SearchViewModel;
import com.meldevio.jyfs.ui.splash.GuideViewModel;
import com.meldevio.jyfs.ui.splash.SplashViewModel;
import com.meldevio.jyfs.ui.video.VideoV2ViewModel;
import com.meldevio.jyfs.ui.web.WebViewModel;

/**
 * 创建应用里所有 ViewModel，构造参数为 (Application, Repository)
 */
public class AppViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    /**
     * volatile so a thread passing the unlocked null check sees a fully built factory.
     */
    private static volatile AppViewModelFactory INSTANCE;
    private final Application mApplication;
    private final Repository mRepository;

    /**
     * Only the first caller's application is kept; the argument of any later call is ignored.
     */
    public static AppViewModelFactory getInstance(Application application) {
        if (INSTANCE == null) {
            synchronized (AppViewModelFactory.class) {
                if (INSTANCE == null) {
                    // The repository is built here, inside the lock, and only when the factory is
                    // first made.
                    INSTANCE = new AppViewModelFactory(application, Injection.provideDemoRepository());
                }
            }
        }
        return INSTANCE;
    }

    private AppViewModelFactory(Application application, Repository repository) {
        this.mApplication = application;
        this.mRepository = repository;
    }

    /**
     * Returns the same repository every ViewModel from this factory receives.
     */
    public Repository getRepository() {
        return mRepository;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Compares with ==, so a subclass of a listed class matches no branch; each class matches
        // at most one branch, so the order does not matter.
        if (modelClass == SplashViewModel.class) {
            return (T) new SplashViewModel(mApplication, mRepository);
        } else if (modelClass == GuideViewModel.class) {
            return (T) new GuideViewModel(mApplication, mRepository);
        } else if (modelClass == HomeViewModel.class) {
            return (T) new HomeViewModel(mApplication, mRepository);
        } else if (modelClass == AuthViewModel.class) {
            return (T) new AuthViewModel(mApplication, mRepository);
        } else if (modelClass == CourseViewModel.class) {
            return (T) new CourseViewModel(mApplication, mRepository);
        } else if (modelClass == com.meldevio.jyfs.ui.main.fragment.VideoViewModel.class) {
            return (T) new com.meldevio.jyfs.ui.main.fragment.VideoViewModel(mApplication, mRepository);
        } else if (modelClass == MeViewModel.class) {
            return (T) new MeViewModel(mApplication, mRepository);
        } else if (modelClass == AboutViewModel.class) {
            return (T) new AboutViewModel(mApplication, mRepository);
        } else if (modelClass == MimeViewModel.class) {
            return (T) new MimeViewModel(mApplication, mRepository);
        } else if (modelClass == LogOffViewModel.class) {
            return (T) new LogOffViewModel(mApplication, mRepository);
        } else if (modelClass == AddressListViewModel.class) {
            return (T) new AddressListViewModel(mApplication, mRepository);
        } else if (modelClass == AddressAddViewModel.class) {
            return (T) new AddressAddViewModel(mApplication, mRepository);
        } else if (modelClass == CourseListViewModel.class) {
            return (T) new CourseListViewModel(mApplication, mRepository);
        } else if (modelClass == com.meldevio.jyfs.ui.video.VideoViewModel.class) {
            return (T) new com.meldevio.jyfs.ui.video.VideoViewModel(mApplication, mRepository);
        } else if (modelClass == VideoV2ViewModel.class) {
            return (T) new VideoV2ViewModel(mApplication, mRepository);
        } else if (modelClass == FeedBackViewModel.class) {
            return (T) new FeedBackViewModel(mApplication, mRepository);
        } else if (modelClass == CreateFeedBackViewModel.class) {
            return (T) new CreateFeedBackViewModel(mApplication, mRepository);
        } else if (modelClass == InvitationViewModel.class) {
            return (T) new InvitationViewModel(mApplication, mRepository);
        } else if (modelClass == BindInvitationViewModel.class) {
            return (T) new BindInvitationViewModel(mApplication, mRepository);
        } else if (modelClass == SearchViewModel.class) {
            return (T) new SearchViewModel(mApplication, mRepository);
        } else if (modelClass == SearchQRResultViewModel.class) {
            return (T) new SearchQRResultViewModel(mApplication, mRepository);
        } else if (modelClass == HuaweiPayViewModel.class) {
            return (T) new HuaweiPayViewModel(mApplication, mRepository);
        } else if (modelClass == WebViewModel.class) {
            return (T) new WebViewModel(mApplication, mRepository);
        }
        // Reached by any class not listed, including a subclass of a listed one; a new ViewModel
        // needs its own branch above.
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}

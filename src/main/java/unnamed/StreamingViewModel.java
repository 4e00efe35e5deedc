/*
 * Holds the screen state of a media browsing UI as writable state streams, most exposed through
 * read-only wrappers. List states start empty and single-item states start null. Loads run as
 * tasks launched in the view model's scope, and the static access methods hand the writable
 * streams to outside code. Five paged flows, one per provider group, are built at construction and
 * cached in the same scope. loadIfNeeded throttles refreshes using lastUpdateMillis and the
 * refreshing flag, and clearState empties most streams at once.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.CachedPagingDataKt;
import androidx.paging.PagingConfig;
import com.example.jellyclient2025.api.BackendApi;
import com.example.jellyclient2025.api.BackendRetrofitClient;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class StreamingViewModel extends ViewModel {
   /**
    * Compared with the current wall-clock time in loadIfNeeded; it starts at 0, so the first call
    * passes the 3-second check.
    */
   public long lastUpdateMillis;
   /**
    * Taken from the shared client once, when the view model is created.
    */
   public final BackendApi api = BackendRetrofitClient.INSTANCE.getApi();
   /**
    * Starts false; loadIfNeeded reads it to skip starting a refresh while one is running.
    */
   public final MutableStateStream refreshingState = StateStreams.create(Boolean.FALSE);
   /**
    * Read-only view of refreshingState for observers; the state and flow pairs below follow the
    * same pattern.
    */
   public final ReadOnlyStateStream refreshingFlow = new ReadOnlyStateStream(refreshingState);
   public final MutableStateStream popularState;
   public final ReadOnlyStateStream popularFlow;
   public final MutableStateStream topRatedState;
   public final ReadOnlyStateStream topRatedFlow;
   public final MutableStateStream upcomingState;
   public final ReadOnlyStateStream upcomingFlow;
   public final MutableStateStream nowPlayingState;
   public final ReadOnlyStateStream nowPlayingFlow;
   public final MutableStateStream searchState;
   public final ReadOnlyStateStream searchFlow;
   public final MutableStateStream detailState;
   public final ReadOnlyStateStream detailFlow;
   public final MutableStateStream genreState;
   public final ReadOnlyStateStream genreFlow;
   public final MutableStateStream castState;
   public final ReadOnlyStateStream castFlow;
   public final MutableStateStream favoritesState;
   public final ReadOnlyStateStream favoritesFlow;
   public final MutableStateStream watchlistState;
   public final ReadOnlyStateStream watchlistFlow;
   public final MutableStateStream recentItemsState;
   public final MutableStateStream latestItemsState;
   public final ReadOnlyStateStream latestItemsFlow;
   public final MutableStateStream selectedItemState;
   public final ReadOnlyStateStream selectedItemFlow;
   public final MutableStateStream seasonsState;
   public final ReadOnlyStateStream seasonsFlow;
   public final MutableStateStream episodesState;
   public final ReadOnlyStateStream episodesFlow;
   public final MutableStateStream similarItemsState;
   public final ReadOnlyStateStream similarItemsFlow;
   public final MutableStateStream peopleState;
   public final ReadOnlyStateStream peopleFlow;
   public final MutableStateStream extrasState;
   public final ReadOnlyStateStream extrasFlow;
   public final MutableStateStream chaptersState;
   public final ReadOnlyStateStream chaptersFlow;
   /**
    * Paged flows filtered by groups of provider names, built in the constructor through
    * createProviderFlow.
    */
   public final Flow netflixFlow;
   public final Flow disneyFlow;
   public final Flow amazonFlow;
   public final Flow appleFlow;
   public final Flow skyFlow;
   public final MutableStateStream errorState;
   public final ReadOnlyStateStream errorFlow;
   public final MutableStateStream keywordState;
   public final ReadOnlyStateStream activeTrailerFlow;
   public final MutableStateStream collectionsState;
   public final MutableStateStream itemDetailState;
   public final ReadOnlyStateStream itemDetailFlow;
   public final MutableStateStream playbackInfoState;
   public final ReadOnlyStateStream playbackInfoFlow;
   public final MutableStateStream mediaSegmentsState;
   public final ReadOnlyStateStream mediaSegmentsFlow;
   public final MutableSharedFlow eventsFlow;

   public StreamingViewModel() {
      EmptyList empty = EmptyList.INSTANCE;
      // Every list state starts as the same empty list instance, so observers see an empty list
      // before the first load.
      this.popularState = StateStreams.create(empty);
      this.popularFlow = new ReadOnlyStateStream(this.popularState);
      this.topRatedState = StateStreams.create(empty);
      this.topRatedFlow = new ReadOnlyStateStream(this.topRatedState);
      this.upcomingState = StateStreams.create(empty);
      this.upcomingFlow = new ReadOnlyStateStream(this.upcomingState);
      this.nowPlayingState = StateStreams.create(empty);
      this.nowPlayingFlow = new ReadOnlyStateStream(this.nowPlayingState);
      this.searchState = StateStreams.create(empty);
      this.searchFlow = new ReadOnlyStateStream(this.searchState);
      this.detailState = StateStreams.create(empty);
      this.detailFlow = new ReadOnlyStateStream(this.detailState);
      this.genreState = StateStreams.create(empty);
      this.genreFlow = new ReadOnlyStateStream(this.genreState);
      this.castState = StateStreams.create(empty);
      this.castFlow = new ReadOnlyStateStream(this.castState);
      this.favoritesState = StateStreams.create(empty);
      this.favoritesFlow = new ReadOnlyStateStream(this.favoritesState);
      this.watchlistState = StateStreams.create(empty);
      this.watchlistFlow = new ReadOnlyStateStream(this.watchlistState);
      this.recentItemsState = StateStreams.create(empty);
      this.latestItemsState = StateStreams.create(empty);
      this.latestItemsFlow = new ReadOnlyStateStream(this.latestItemsState);
      // Single-item states start null rather than empty.
      this.selectedItemState = StateStreams.create(null);
      this.selectedItemFlow = new ReadOnlyStateStream(this.selectedItemState);
      this.seasonsState = StateStreams.create(empty);
      this.seasonsFlow = new ReadOnlyStateStream(this.seasonsState);
      this.episodesState = StateStreams.create(empty);
      this.episodesFlow = new ReadOnlyStateStream(this.episodesState);
      this.similarItemsState = StateStreams.create(empty);
      this.similarItemsFlow = new ReadOnlyStateStream(this.similarItemsState);
      this.peopleState = StateStreams.create(empty);
      this.peopleFlow = new ReadOnlyStateStream(this.peopleState);
      this.extrasState = StateStreams.create(empty);
      this.extrasFlow = new ReadOnlyStateStream(this.extrasState);
      this.chaptersState = StateStreams.create(empty);
      this.chaptersFlow = new ReadOnlyStateStream(this.chaptersState);
      // Each argument is a comma-separated group of provider names passed unchanged to the paging
      // source.
      this.netflixFlow = this.createProviderFlow("Netflix");
      this.disneyFlow = this.createProviderFlow("Disney");
      this.amazonFlow = this.createProviderFlow("Amazon,Prime,MGM");
      this.appleFlow = this.createProviderFlow("Apple");
      this.skyFlow = this.createProviderFlow("Sky,Wow");
      this.errorState = StateStreams.create(empty);
      this.errorFlow = new ReadOnlyStateStream(this.errorState);
      StateStreams.create(empty);
      StateStreams.create(empty);
      StateStreams.create(empty);
      this.keywordState = StateStreams.create(null);
      // The read-only view of keywordState is exposed under this name.
      this.activeTrailerFlow = new ReadOnlyStateStream(this.keywordState);
      this.collectionsState = StateStreams.create(empty);
      this.itemDetailState = StateStreams.create(null);
      this.itemDetailFlow = new ReadOnlyStateStream(this.itemDetailState);
      this.playbackInfoState = StateStreams.create(null);
      this.playbackInfoFlow = new ReadOnlyStateStream(this.playbackInfoState);
      this.mediaSegmentsState = StateStreams.create(empty);
      this.mediaSegmentsFlow = new ReadOnlyStateStream(this.mediaSegmentsState);
      this.eventsFlow = EventStreams.create(1, 5, null);
   }

   /**
    * Launches an ItemActionTask in the view model's scope. Bit 8 of mask selects the type "item"
    * over "series", and bit 16 drops callback. For example, mask 24 gives "item" with no callback,
    * and mask 0 gives "series" with callback kept. itemId must not be null, since getClass throws
    * before anything is launched.
    */
   public static void launchItemAction(StreamingViewModel viewModel, String target, String itemId, boolean update, Function0 callback, int mask) {
      // bits of the mask select the default values
      String itemType = (mask & 8) != 0 ? "item" : "series";
      Function0 onDone = (mask & 16) != 0 ? null : callback;
      itemId.getClass();
      CoroutineLaunchers.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new ItemActionTask(itemId, update, target, itemType, viewModel, onDone, null), 3);
   }

   /**
    * These accessors return the writable stream behind a read-only flow, giving callers that hold
    * only the view model a way to publish into it.
    */
   public static final MutableStateStream accessExtrasState(StreamingViewModel viewModel) {
      return viewModel.extrasState;
   }

   public static final MutableStateStream accessLatestItemsState(StreamingViewModel viewModel) {
      return viewModel.latestItemsState;
   }

   public static final MutableStateStream accessPeopleState(StreamingViewModel viewModel) {
      return viewModel.peopleState;
   }

   public static final MutableStateStream accessUpcomingState(StreamingViewModel viewModel) {
      return viewModel.upcomingState;
   }

   public static final MutableStateStream accessPopularState(StreamingViewModel viewModel) {
      return viewModel.popularState;
   }

   public static final MutableStateStream accessSimilarItemsState(StreamingViewModel viewModel) {
      return viewModel.similarItemsState;
   }

   public static final MutableStateStream accessFavoritesState(StreamingViewModel viewModel) {
      return viewModel.favoritesState;
   }

   public static final MutableStateStream accessSeasonsState(StreamingViewModel viewModel) {
      return viewModel.seasonsState;
   }

   public static final MutableStateStream accessRecentItemsState(StreamingViewModel viewModel) {
      return viewModel.recentItemsState;
   }

   public static final MutableStateStream accessMediaSegmentsState(StreamingViewModel viewModel) {
      return viewModel.mediaSegmentsState;
   }

   public static final MutableStateStream accessNowPlayingState(StreamingViewModel viewModel) {
      return viewModel.nowPlayingState;
   }

   public static final MutableStateStream accessDetailState(StreamingViewModel viewModel) {
      return viewModel.detailState;
   }

   public static final MutableStateStream accessEpisodesState(StreamingViewModel viewModel) {
      return viewModel.episodesState;
   }

   public static final MutableStateStream accessCollectionsState(StreamingViewModel viewModel) {
      return viewModel.collectionsState;
   }

   public static final MutableStateStream accessTopRatedState(StreamingViewModel viewModel) {
      return viewModel.topRatedState;
   }

   public static final MutableStateStream accessCastState(StreamingViewModel viewModel) {
      return viewModel.castState;
   }

   public static final MutableStateStream accessChaptersState(StreamingViewModel viewModel) {
      return viewModel.chaptersState;
   }

   public static final MutableStateStream accessSearchState(StreamingViewModel viewModel) {
      return viewModel.searchState;
   }

   public static final MutableStateStream accessErrorState(StreamingViewModel viewModel) {
      return viewModel.errorState;
   }

   public static final MutableStateStream accessGenreState(StreamingViewModel viewModel) {
      return viewModel.genreState;
   }

   /**
    * Launches a LookupTask in the view model's scope; key must not be null, which is checked
    * before the launch.
    */
   public static void launchLookup(StreamingViewModel viewModel, String key, String value) {
      key.getClass();
      CoroutineLaunchers.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new LookupTask(viewModel, value, key, null, 20), 3);
   }

   /**
    * Builds a paged flow for one provider group, using PagingConfig's first three arguments: pages
    * of 20 items, prefetching 56 items ahead, no placeholders. cachedIn keeps the loaded pages in
    * the view model's scope, so later collectors share them. They are dropped when that scope is
    * cancelled as the view model is cleared.
    */
   public final Flow createProviderFlow(String providers) {
      PagingConfig config = new PagingConfig(20, 56, false);
      ProviderSourceFactory sourceFactory = new ProviderSourceFactory(14, this, providers);
      return CachedPagingDataKt.cachedIn(new PageStream(new PagingSourceFactory(sourceFactory, null, 1), config).flow, ViewModelKt.getViewModelScope(this));
   }

   public final void requestLoad(String key) {
      // Launches at once, with none of the throttling applied by loadIfNeeded.
      CoroutineLaunchers.launch(ViewModelKt.getViewModelScope(this), null, null, new RefreshTask(this, key, null, 1), 3);
   }

   /**
    * Launches a refresh unless it is too soon or one is running; type must not be null, since
    * getClass throws first. With force false, an update 1,200 ms ago or a running refresh returns
    * early; with force true the task is launched in both cases. A wall clock moved backwards makes
    * elapsed negative, which also counts as too soon.
    */
   public final void loadIfNeeded(boolean force, String type) {
      type.getClass();
      long elapsed = System.currentTimeMillis() - this.lastUpdateMillis;
      // skip when refreshed less than 3 s ago or still refreshing, unless forced
      if (!force && elapsed < 3000L || (Boolean)this.refreshingState.getValue() && !force) {
         return;
      }

      CoroutineLaunchers.launch(ViewModelKt.getViewModelScope(this), null, null, new RefreshTask(null, this, type), 3);
   }

   /**
    * Returns fifteen list streams to the empty list, and the selected item, keyword and item
    * detail to null. The upcoming, now-playing, search, detail, watchlist, latest-items,
    * playback-info and refreshing states keep their values.
    */
   public final void clearState() {
      MutableStateStream state = this.castState;
      EmptyList empty = EmptyList.INSTANCE;
      state.updateState(null, empty);
      state = this.favoritesState;
      state.updateState(null, empty);
      state = this.seasonsState;
      state.updateState(null, empty);
      state = this.collectionsState;
      state.updateState(null, empty);
      state = this.errorState;
      state.updateState(null, empty);
      state = this.popularState;
      state.updateState(null, empty);
      state = this.topRatedState;
      state.updateState(null, empty);
      state = this.recentItemsState;
      state.updateState(null, empty);
      state = this.genreState;
      state.updateState(null, empty);
      state = this.episodesState;
      state.updateState(null, empty);
      state = this.similarItemsState;
      state.updateState(null, empty);
      state = this.extrasState;
      state.updateState(null, empty);
      state = this.peopleState;
      state.updateState(null, empty);
      state = this.chaptersState;
      state.updateState(null, empty);
      this.selectedItemState.assign(null);
      this.keywordState.assign(null);
      this.itemDetailState.assign(null);
      state = this.mediaSegmentsState;
      state.updateState(null, empty);
   }
}

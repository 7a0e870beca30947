/*
 * Chooses and submits the job chain for an ordinary album or video from the album's type, its pay
 * flags and the network flag. Paid, VIP or coupon albums fetch album info as the main routine and
 * then history; series entries among them may insert a follow-episode fetch and a playlist step
 * before the album history. Free albums of kind ALBUM_SOURCE, plain videos and any other album
 * type go through onSingleLoad. Other free albums run the series chain headed by an EmptyJob.
 * Every offline path submits only FetchHistoryOfOfflineJob, and the injected history fetcher is
 * passed to each online history job.
 */
package com.velreren.video.player.lib2.data.loader;

import com.velreren.sdk.player.data.IHistoryFetcher;
import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.data.job.EmptyJob;
import com.velreren.sdk.player.data.job.VideoJob;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.type.AlbumType;
import com.velreren.video.player.lib2.data.job.FetchAlbumInfoJob;
import com.velreren.video.player.lib2.data.job.FetchFollowEpisodeJob;
import com.velreren.video.player.lib2.data.job.FetchHistoryJob;
import com.velreren.video.player.lib2.data.job.FetchHistoryOfAlbumJob;
import com.velreren.video.player.lib2.data.job.FetchHistoryOfOfflineJob;
import com.velreren.video.player.lib2.data.job.FetchEpisodePlaylistJob;
import com.velreren.video.utils.LogUtils;

public final class CommonVideoLoader extends VideoLoader {
    /**
     * Passed to FetchHistoryJob and FetchHistoryOfAlbumJob; the offline history job does not
     * receive it.
     */
    private IHistoryFetcher historyFetcher;

    public CommonVideoLoader(LoaderEnvironment environment, IVideo iVideo, IHistoryFetcher iHistoryFetcher) {
        super(environment, iVideo);
        historyFetcher = iHistoryFetcher;
    }

    @Override
    public final String getName() {
        return "Player/Lib/Data/CommonVideoLoader";
    }

    @Override
    protected final void onFullLoad2(boolean networkAvailable) {

        // The album and its type must be non-null: both are dereferenced without a check, and
        // switching on a null enum throws NullPointerException.
        Album album = getVideo2().getAlbum();

        AlbumType mAlbumType = album.getType();

        if (LogUtils.mIsDebug) {
            LogUtils.d("Player/Lib/Data/CommonVideoLoader", new StringBuilder().append("onFullLoad albumtype = ").append(mAlbumType).append(",isSeries=").append(album.isSeries()).append(", isSourceType = ")
                    .append(album.isSourceType()).append("album.isFlower()").append(album.isFlower()).append("ContentType").append(album.getContentType()).append("getVideo().isFlowerShowRecommend()").append(getVideo2().getFlowerShowType()).toString());
        }
        switch (mAlbumType) {
            case ALBUM:
                // Any one of the three flags selects the paid path; a free album goes to the else
                // branch further down.
                if (album.isSinglePay() || album.isVipForAccount() || album.isCoupon()) {
                    // Paid albums of source type skip the episode logic and use FetchHistoryJob
                    // instead of the album history job.
                    if (album.isSourceType()) {
                        if (LogUtils.mIsDebug) {
                            LogUtils.d("Player/Lib/Data/CommonVideoLoader", "sourceOnloadForVipAlbum onFullLoad(" + networkAvailable + ")");
                        }
                        if (networkAvailable) {
                            FetchAlbumInfoJob fetchAlbumInfoJob = new FetchAlbumInfoJob(getVideo2(), getBasicListener());
                            fetchAlbumInfoJob.setMainRoutine(true);
                            fetchAlbumInfoJob.link(new FetchHistoryJob(getVideo2(), getHistoryListener(), historyFetcher));
                            submitJob(fetchAlbumInfoJob);
                        } else {
                            submitJob(new FetchHistoryOfOfflineJob(getVideo2(), getHistoryListener()));
                        }
                    } else {
                        if (LogUtils.mIsDebug) {
                            LogUtils.d("Player/Lib/Data/CommonVideoLoader", "seriesOnloadForVipAlbum onFullLoad(" + networkAvailable + ")");
                        }
                        if (networkAvailable) {
                            int tvSets       = getVideo2().getTvSets();
                            int playOrder    = getVideo2().getPlayOrder();
                            int playTime     = getVideo2().getPlayTime();
                            LogUtils.d("Player/Lib/Data/CommonVideoLoader", "seriesOnload() tvSets=" + tvSets + ", playOrder=" + playOrder + ", playTime=" + playTime);

                            FetchAlbumInfoJob fetchAlbumInfoJob = new FetchAlbumInfoJob(getVideo2(), getBasicListener());
                            fetchAlbumInfoJob.setMainRoutine(true);

                            FetchHistoryOfAlbumJob fetchHistoryOfAlbumJob = new FetchHistoryOfAlbumJob(getVideo2(), getHistoryListener(), historyFetcher);

                            // Condition for the follow-episode chain. For example, tvSets 20,
                            // playOrder 5 and playTime -2 pass; playOrder 20 fails because it is
                            // not below tvSets; tvSets 0 passes for any playOrder. Any playTime
                            // other than -2 also fails.
                            if ((tvSets == 0 || playOrder < tvSets) && playTime == -2) {
                                FetchFollowEpisodeJob fetchFollowEpisodeJob = new FetchFollowEpisodeJob(getVideo2());
                                if (LogUtils.mIsDebug) {
                                    LogUtils.d("Player/Lib/Data/CommonVideoLoader", "seriesOnloadForVipAlbum FetchFollowEpisodeJob onFullLoad");
                                }
                                VideoJob fetchEpisodePlaylistJob;

                                // When the provider already has a playlist, an EmptyJob fills the
                                // playlist step, so the chain keeps its shape and the playlist
                                // listener stays attached without a refetch.
                                if (getVideo2().getProvider().isPlaylistReady()) {
                                    fetchEpisodePlaylistJob = new EmptyJob(getVideo2(), getPlaylistListener());
                                } else {
                                    fetchEpisodePlaylistJob = new FetchEpisodePlaylistJob(getVideo2(), getPlaylistListener());
                                }

                                // Resulting order: album info, follow episode, playlist, album
                                // history.
                                fetchAlbumInfoJob.link(fetchFollowEpisodeJob);
                                fetchFollowEpisodeJob.link(fetchEpisodePlaylistJob);
                                fetchEpisodePlaylistJob.link(fetchHistoryOfAlbumJob);
                            } else {
                                // Otherwise, album history is linked directly behind album info.
                                fetchAlbumInfoJob.link(fetchHistoryOfAlbumJob);
                            }

                            submitJob(fetchAlbumInfoJob);
                        } else {
                            submitJob(new FetchHistoryOfOfflineJob(getVideo2(), getHistoryListener()));
                        }
                    }
                }else{
                    // A free album whose video kind is ALBUM_SOURCE is handled like a single
                    // video.
                    if(getVideo2().getKind() == IVideo.VideoKind.ALBUM_SOURCE)
                    {
                        onSingleLoad(networkAvailable);
                    }
                    else
                    {
                        if (LogUtils.mIsDebug)
                        {
                            LogUtils.d("Player/Lib/Data/CommonVideoLoader", "seriesOnload onFullLoad(" + networkAvailable + ")");
                        }
                        if (networkAvailable)
                        {
                            // No album info is fetched for free series. This EmptyJob has no
                            // listener and only serves as the head that the rest of the chain
                            // links to.
                            VideoJob nextJob=new EmptyJob(getVideo2(), null);
                            int tvSets       = getVideo2().getTvSets();
                            int playOrder    = getVideo2().getPlayOrder();
                            int playTime     = getVideo2().getPlayTime();
                            LogUtils.d("Player/Lib/Data/CommonVideoLoader", "seriesOnload() tvSets=" + tvSets + ", playOrder=" + playOrder + ", playTime=" + playTime);

                            FetchHistoryOfAlbumJob     fetchHistoryOfAlbumJob     = new FetchHistoryOfAlbumJob(getVideo2(), getHistoryListener(), historyFetcher);

                            // Same test as in the paid series branch, split into two levels; both
                            // failing cases link album history directly.
                            if(tvSets==0||playOrder < tvSets) {
                                // only fetch the follow episode first when no play time is given
                                if(playTime==-2)
                                {
                                    FetchFollowEpisodeJob      fetchFollowEpisodeJob      = new FetchFollowEpisodeJob(getVideo2());
                                    if (LogUtils.mIsDebug) {
                                        LogUtils.d("Player/Lib/Data/CommonVideoLoader","fetchFollowEpisodeAndAlbumHistoryLoad FetchFollowEpisodeJob onFullLoad");
                                    }
                                    VideoJob                   fetchEpisodePlaylistJob;

                                    if ((getVideo2().getProvider().isPlaylistReady())) {
                                        fetchEpisodePlaylistJob = new EmptyJob(getVideo2(), getPlaylistListener());
                                    } else {
                                        fetchEpisodePlaylistJob = new FetchEpisodePlaylistJob(getVideo2(), getPlaylistListener());
                                    }

                                    nextJob.link(fetchFollowEpisodeJob);
                                    fetchFollowEpisodeJob.link(fetchEpisodePlaylistJob);
                                    fetchEpisodePlaylistJob.link(fetchHistoryOfAlbumJob);
                                }
                                else {
                                    nextJob.link(fetchHistoryOfAlbumJob);
                                }
                            }
                            else
                            {
                                nextJob.link(fetchHistoryOfAlbumJob);
                            }

                            // Submitting the head starts the whole chain built above.
                            submitJob(nextJob);
                        }
                        else
                        {
                            FetchHistoryOfOfflineJob fetchHistoryOfOfflineJob = new FetchHistoryOfOfflineJob(getVideo2(), getHistoryListener());

                            submitJob(fetchHistoryOfOfflineJob);
                        }
                    }
                }
                break;
            case VIDEO:
            default:
                // VIDEO, and any album type without its own case, fall through to the single path.
                onSingleLoad(networkAvailable);
                break;
        }
    }

    /**
     * Submits one job with no chain: FetchHistoryJob with the injected fetcher when online, or the
     * offline history job otherwise.
     */
    private void onSingleLoad(boolean networkAvailable) {

        if (LogUtils.mIsDebug) {
            LogUtils.d("Player/Lib/Data/CommonVideoLoader", new StringBuilder().append("singleOnload onFullLoad(").append(networkAvailable).append(")").toString());
        }

        if (networkAvailable) {
            FetchHistoryJob fetchHistoryJob = new FetchHistoryJob(getVideo2(), getHistoryListener(), historyFetcher);

            submitJob(fetchHistoryJob);
        } else {
            FetchHistoryOfOfflineJob fetchHistoryOfOfflineJob = new FetchHistoryOfOfflineJob(getVideo2(), getHistoryListener());

            submitJob(fetchHistoryOfOfflineJob);
        }
    }
}

package com.unity3d.mediation;

/** Stand-in for Unity Mediation's init settings: game id and result listener. */
public final class InitializationConfiguration {
    private final String gameId;
    private final IInitializationListener listener;

    private InitializationConfiguration(String gameId, IInitializationListener listener) {
        this.gameId = gameId;
        this.listener = listener;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getGameId() {
        return gameId;
    }

    public IInitializationListener getInitializationListener() {
        return listener;
    }

    public static final class Builder {
        private String gameId;
        private IInitializationListener listener;

        public Builder setGameId(String gameId) {
            this.gameId = gameId;
            return this;
        }

        public Builder setInitializationListener(IInitializationListener listener) {
            this.listener = listener;
            return this;
        }

        public InitializationConfiguration build() {
            return new InitializationConfiguration(gameId, listener);
        }
    }
}

package activities;

public final class UserStatsDtoCompanion {
    public final x80.b_2 serializer() {
        return UserStatsDtoSerializer.INSTANCE;
    }
}

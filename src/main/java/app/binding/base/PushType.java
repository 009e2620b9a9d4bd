package app.binding.base;

public enum PushType {
    HEYTAP, VIVO, XIAOMI, HUAWEI, HONOR, DEFAULT
}

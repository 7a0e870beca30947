package com.velreren.resources;

/**
 * This class does no lookups itself. Loading or initializing ResourceIds does not run the Dimen
 * lookups. Java initializes a nested static class separately, the first time one of its own static
 * members is used.
 */
public final class ResourceIds {

    // Dimension resource ids, looked up by name when the class is loaded.
    public static final class Dimen {
        /**
         * Each value comes from a method call, so these fields are not compile-time constants.
         * They cannot be used as switch case labels or annotation arguments. Callers read them at
         * run time instead of having them copied in at compile time.
         */
        public static final int albumBottomMarginright = readIntField(findResourceClass("dimen"), "album_bottom_marginright");
        /**
         * Entries follow the string order of the resource names, not numeric order. "dimen_1109dp"
         * comes before "dimen_110dp" because at the first differing character '9' sorts before
         * 'd'. No initializer reads another field, so the order has no effect on any value.
         * Keeping the order makes a name easy to find and a repeat easy to spot.
         */
        public static final int dimen1100dp = readIntField(findResourceClass("dimen"), "dimen_1100dp");
        public static final int dimen1101dp = readIntField(findResourceClass("dimen"), "dimen_1101dp");
        public static final int dimen1102dp = readIntField(findResourceClass("dimen"), "dimen_1102dp");
        public static final int dimen1103dp = readIntField(findResourceClass("dimen"), "dimen_1103dp");
        public static final int dimen1104dp = readIntField(findResourceClass("dimen"), "dimen_1104dp");
        public static final int dimen1105dp = readIntField(findResourceClass("dimen"), "dimen_1105dp");
        public static final int dimen1106dp = readIntField(findResourceClass("dimen"), "dimen_1106dp");
        public static final int dimen1107dp = readIntField(findResourceClass("dimen"), "dimen_1107dp");
        public static final int dimen1108dp = readIntField(findResourceClass("dimen"), "dimen_1108dp");
        public static final int dimen1109dp = readIntField(findResourceClass("dimen"), "dimen_1109dp");
        /**
         * This entry sits between dimen_1109dp and dimen_1110dp because of the string ordering.
         * "dimen_110dp" vs "dimen_1110dp" differ first at '0' vs '1'. A repeated field name would
         * not compile, but the same string under two field names would compile, and both fields
         * would then hold the same lookup result.
         */
        public static final int dimen110dp = readIntField(findResourceClass("dimen"), "dimen_110dp");
        public static final int dimen1110dp = readIntField(findResourceClass("dimen"), "dimen_1110dp");
        public static final int dimen1111dp = readIntField(findResourceClass("dimen"), "dimen_1111dp");
        public static final int dimen1112dp = readIntField(findResourceClass("dimen"), "dimen_1112dp");
        public static final int dimen1113dp = readIntField(findResourceClass("dimen"), "dimen_1113dp");
        public static final int dimen1114dp = readIntField(findResourceClass("dimen"), "dimen_1114dp");
        public static final int dimen1115dp = readIntField(findResourceClass("dimen"), "dimen_1115dp");
        public static final int dimen1116dp = readIntField(findResourceClass("dimen"), "dimen_1116dp");
        public static final int dimen1117dp = readIntField(findResourceClass("dimen"), "dimen_1117dp");
        public static final int dimen1118dp = readIntField(findResourceClass("dimen"), "dimen_1118dp");
        public static final int dimen1119dp = readIntField(findResourceClass("dimen"), "dimen_1119dp");
        public static final int dimen111dp = readIntField(findResourceClass("dimen"), "dimen_111dp");
        public static final int dimen1120dp = readIntField(findResourceClass("dimen"), "dimen_1120dp");
        public static final int dimen1121dp = readIntField(findResourceClass("dimen"), "dimen_1121dp");
        public static final int dimen1122dp = readIntField(findResourceClass("dimen"), "dimen_1122dp");
        public static final int dimen1123dp = readIntField(findResourceClass("dimen"), "dimen_1123dp");
        public static final int dimen1124dp = readIntField(findResourceClass("dimen"), "dimen_1124dp");
        public static final int dimen1125dp = readIntField(findResourceClass("dimen"), "dimen_1125dp");
        public static final int dimen1126dp = readIntField(findResourceClass("dimen"), "dimen_1126dp");
        public static final int dimen1127dp = readIntField(findResourceClass("dimen"), "dimen_1127dp");
        public static final int dimen1128dp = readIntField(findResourceClass("dimen"), "dimen_1128dp");
        public static final int dimen1129dp = readIntField(findResourceClass("dimen"), "dimen_1129dp");
        public static final int dimen112dp = readIntField(findResourceClass("dimen"), "dimen_112dp");
        public static final int dimen1130dp = readIntField(findResourceClass("dimen"), "dimen_1130dp");
        public static final int dimen1131dp = readIntField(findResourceClass("dimen"), "dimen_1131dp");
        public static final int dimen1132dp = readIntField(findResourceClass("dimen"), "dimen_1132dp");
        public static final int dimen1133dp = readIntField(findResourceClass("dimen"), "dimen_1133dp");
        public static final int dimen1134dp = readIntField(findResourceClass("dimen"), "dimen_1134dp");
        public static final int dimen1135dp = readIntField(findResourceClass("dimen"), "dimen_1135dp");
        public static final int dimen1136dp = readIntField(findResourceClass("dimen"), "dimen_1136dp");
        public static final int dimen1137dp = readIntField(findResourceClass("dimen"), "dimen_1137dp");
        public static final int dimen1138dp = readIntField(findResourceClass("dimen"), "dimen_1138dp");
        public static final int dimen1139dp = readIntField(findResourceClass("dimen"), "dimen_1139dp");
        public static final int dimen113dp = readIntField(findResourceClass("dimen"), "dimen_113dp");
        public static final int dimen1140dp = readIntField(findResourceClass("dimen"), "dimen_1140dp");
        public static final int dimen1141dp = readIntField(findResourceClass("dimen"), "dimen_1141dp");
        public static final int dimen1142dp = readIntField(findResourceClass("dimen"), "dimen_1142dp");
        public static final int dimen1143dp = readIntField(findResourceClass("dimen"), "dimen_1143dp");
        public static final int dimen1144dp = readIntField(findResourceClass("dimen"), "dimen_1144dp");
        public static final int dimen1145dp = readIntField(findResourceClass("dimen"), "dimen_1145dp");
        public static final int dimen1146dp = readIntField(findResourceClass("dimen"), "dimen_1146dp");
        public static final int dimen1147dp = readIntField(findResourceClass("dimen"), "dimen_1147dp");
        public static final int dimen1148dp = readIntField(findResourceClass("dimen"), "dimen_1148dp");
        public static final int dimen1149dp = readIntField(findResourceClass("dimen"), "dimen_1149dp");
        public static final int dimen114dp = readIntField(findResourceClass("dimen"), "dimen_114dp");
        public static final int dimen1150dp = readIntField(findResourceClass("dimen"), "dimen_1150dp");
        public static final int dimen1151dp = readIntField(findResourceClass("dimen"), "dimen_1151dp");
        public static final int dimen1152dp = readIntField(findResourceClass("dimen"), "dimen_1152dp");
        public static final int dimen1153dp = readIntField(findResourceClass("dimen"), "dimen_1153dp");
        public static final int dimen1154dp = readIntField(findResourceClass("dimen"), "dimen_1154dp");
        public static final int dimen1155dp = readIntField(findResourceClass("dimen"), "dimen_1155dp");
        public static final int dimen1156dp = readIntField(findResourceClass("dimen"), "dimen_1156dp");
        public static final int dimen1157dp = readIntField(findResourceClass("dimen"), "dimen_1157dp");
        public static final int dimen1158dp = readIntField(findResourceClass("dimen"), "dimen_1158dp");
        public static final int dimen1159dp = readIntField(findResourceClass("dimen"), "dimen_1159dp");
        public static final int dimen115dp = readIntField(findResourceClass("dimen"), "dimen_115dp");
        public static final int dimen1160dp = readIntField(findResourceClass("dimen"), "dimen_1160dp");
        public static final int dimen1161dp = readIntField(findResourceClass("dimen"), "dimen_1161dp");
        public static final int dimen1162dp = readIntField(findResourceClass("dimen"), "dimen_1162dp");
        public static final int dimen1163dp = readIntField(findResourceClass("dimen"), "dimen_1163dp");
        public static final int dimen1164dp = readIntField(findResourceClass("dimen"), "dimen_1164dp");
        public static final int dimen1165dp = readIntField(findResourceClass("dimen"), "dimen_1165dp");
        public static final int dimen1166dp = readIntField(findResourceClass("dimen"), "dimen_1166dp");
        public static final int dimen1167dp = readIntField(findResourceClass("dimen"), "dimen_1167dp");
        public static final int dimen1168dp = readIntField(findResourceClass("dimen"), "dimen_1168dp");
        public static final int dimen1169dp = readIntField(findResourceClass("dimen"), "dimen_1169dp");
        public static final int dimen116dp = readIntField(findResourceClass("dimen"), "dimen_116dp");
        public static final int dimen1170dp = readIntField(findResourceClass("dimen"), "dimen_1170dp");
        public static final int dimen1171dp = readIntField(findResourceClass("dimen"), "dimen_1171dp");
        public static final int dimen1172dp = readIntField(findResourceClass("dimen"), "dimen_1172dp");
        public static final int dimen1173dp = readIntField(findResourceClass("dimen"), "dimen_1173dp");
        public static final int dimen1174dp = readIntField(findResourceClass("dimen"), "dimen_1174dp");
        public static final int dimen1175dp = readIntField(findResourceClass("dimen"), "dimen_1175dp");
        public static final int dimen1176dp = readIntField(findResourceClass("dimen"), "dimen_1176dp");
        public static final int dimen1177dp = readIntField(findResourceClass("dimen"), "dimen_1177dp");
        public static final int dimen1178dp = readIntField(findResourceClass("dimen"), "dimen_1178dp");
        public static final int dimen1179dp = readIntField(findResourceClass("dimen"), "dimen_1179dp");
        public static final int dimen117dp = readIntField(findResourceClass("dimen"), "dimen_117dp");
        public static final int dimen1180dp = readIntField(findResourceClass("dimen"), "dimen_1180dp");
        public static final int dimen1181dp = readIntField(findResourceClass("dimen"), "dimen_1181dp");
        public static final int dimen1182dp = readIntField(findResourceClass("dimen"), "dimen_1182dp");
        public static final int dimen1183dp = readIntField(findResourceClass("dimen"), "dimen_1183dp");
        public static final int dimen1184dp = readIntField(findResourceClass("dimen"), "dimen_1184dp");
        public static final int dimen1185dp = readIntField(findResourceClass("dimen"), "dimen_1185dp");
        public static final int dimen1186dp = readIntField(findResourceClass("dimen"), "dimen_1186dp");
        public static final int dimen1187dp = readIntField(findResourceClass("dimen"), "dimen_1187dp");
        public static final int dimen1188dp = readIntField(findResourceClass("dimen"), "dimen_1188dp");
        public static final int dimen1189dp = readIntField(findResourceClass("dimen"), "dimen_1189dp");
        public static final int dimen118dp = readIntField(findResourceClass("dimen"), "dimen_118dp");
        public static final int dimen1190dp = readIntField(findResourceClass("dimen"), "dimen_1190dp");
        public static final int dimen1191dp = readIntField(findResourceClass("dimen"), "dimen_1191dp");
        public static final int dimen1192dp = readIntField(findResourceClass("dimen"), "dimen_1192dp");
        public static final int dimen1193dp = readIntField(findResourceClass("dimen"), "dimen_1193dp");
        public static final int dimen1194dp = readIntField(findResourceClass("dimen"), "dimen_1194dp");
        public static final int dimen1195dp = readIntField(findResourceClass("dimen"), "dimen_1195dp");
        public static final int dimen1196dp = readIntField(findResourceClass("dimen"), "dimen_1196dp");
        public static final int dimen1197dp = readIntField(findResourceClass("dimen"), "dimen_1197dp");
        public static final int dimen1198dp = readIntField(findResourceClass("dimen"), "dimen_1198dp");
        public static final int dimen1199dp = readIntField(findResourceClass("dimen"), "dimen_1199dp");
        public static final int dimen119dp = readIntField(findResourceClass("dimen"), "dimen_119dp");
        /**
         * The same ordering puts dimen_119dp before dimen_11dp ('9' before 'd'). It also puts
         * dimen_11dp before dimen_11sp ('d' before 's').
         */
        public static final int dimen11dp = readIntField(findResourceClass("dimen"), "dimen_11dp");
        /**
         * The sp suffix is kept in the field name, so dimen11dp and dimen11sp are separate fields
         * for separate resource names. Dropping either suffix would make the two names collide and
         * the class would not compile.
         */
        public static final int dimen11sp = readIntField(findResourceClass("dimen"), "dimen_11sp");
        /**
         * dimen_11sp precedes dimen_1200dp because they first differ at '1' vs '2', so the run of
         * 120x names starts only after all names beginning "dimen_11" are done.
         */
        public static final int dimen1200dp = readIntField(findResourceClass("dimen"), "dimen_1200dp");
        public static final int dimen1201dp = readIntField(findResourceClass("dimen"), "dimen_1201dp");
        public static final int dimen1202dp = readIntField(findResourceClass("dimen"), "dimen_1202dp");
        public static final int dimen1203dp = readIntField(findResourceClass("dimen"), "dimen_1203dp");
        public static final int dimen1204dp = readIntField(findResourceClass("dimen"), "dimen_1204dp");
        public static final int dimen1205dp = readIntField(findResourceClass("dimen"), "dimen_1205dp");
        public static final int dimen1206dp = readIntField(findResourceClass("dimen"), "dimen_1206dp");
        public static final int dimen1207dp = readIntField(findResourceClass("dimen"), "dimen_1207dp");
        public static final int dimen1208dp = readIntField(findResourceClass("dimen"), "dimen_1208dp");
        public static final int dimen1209dp = readIntField(findResourceClass("dimen"), "dimen_1209dp");
        public static final int dimen120dp = readIntField(findResourceClass("dimen"), "dimen_120dp");
        public static final int dimen1210dp = readIntField(findResourceClass("dimen"), "dimen_1210dp");
        public static final int dimen1211dp = readIntField(findResourceClass("dimen"), "dimen_1211dp");
        public static final int dimen1212dp = readIntField(findResourceClass("dimen"), "dimen_1212dp");
        public static final int dimen1213dp = readIntField(findResourceClass("dimen"), "dimen_1213dp");
        public static final int dimen1214dp = readIntField(findResourceClass("dimen"), "dimen_1214dp");
        public static final int dimen1215dp = readIntField(findResourceClass("dimen"), "dimen_1215dp");
        public static final int dimen1216dp = readIntField(findResourceClass("dimen"), "dimen_1216dp");
        public static final int dimen1217dp = readIntField(findResourceClass("dimen"), "dimen_1217dp");
        public static final int dimen1218dp = readIntField(findResourceClass("dimen"), "dimen_1218dp");
        public static final int dimen1219dp = readIntField(findResourceClass("dimen"), "dimen_1219dp");
        public static final int dimen121dp = readIntField(findResourceClass("dimen"), "dimen_121dp");
        public static final int dimen1220dp = readIntField(findResourceClass("dimen"), "dimen_1220dp");
        public static final int dimen1221dp = readIntField(findResourceClass("dimen"), "dimen_1221dp");
        public static final int dimen1222dp = readIntField(findResourceClass("dimen"), "dimen_1222dp");
        public static final int dimen1223dp = readIntField(findResourceClass("dimen"), "dimen_1223dp");
        public static final int dimen1224dp = readIntField(findResourceClass("dimen"), "dimen_1224dp");
        public static final int dimen1225dp = readIntField(findResourceClass("dimen"), "dimen_1225dp");
        public static final int dimen1226dp = readIntField(findResourceClass("dimen"), "dimen_1226dp");
        public static final int dimen1227dp = readIntField(findResourceClass("dimen"), "dimen_1227dp");
        public static final int dimen1228dp = readIntField(findResourceClass("dimen"), "dimen_1228dp");
        public static final int dimen1229dp = readIntField(findResourceClass("dimen"), "dimen_1229dp");
        public static final int dimen122dp = readIntField(findResourceClass("dimen"), "dimen_122dp");
        public static final int dimen1230dp = readIntField(findResourceClass("dimen"), "dimen_1230dp");
        public static final int dimen1231dp = readIntField(findResourceClass("dimen"), "dimen_1231dp");
        public static final int dimen1232dp = readIntField(findResourceClass("dimen"), "dimen_1232dp");
        public static final int dimen1233dp = readIntField(findResourceClass("dimen"), "dimen_1233dp");
        public static final int dimen1234dp = readIntField(findResourceClass("dimen"), "dimen_1234dp");
        public static final int dimen1235dp = readIntField(findResourceClass("dimen"), "dimen_1235dp");
        public static final int dimen1236dp = readIntField(findResourceClass("dimen"), "dimen_1236dp");
        public static final int dimen1237dp = readIntField(findResourceClass("dimen"), "dimen_1237dp");
        public static final int dimen1238dp = readIntField(findResourceClass("dimen"), "dimen_1238dp");
        public static final int dimen1239dp = readIntField(findResourceClass("dimen"), "dimen_1239dp");
        public static final int dimen123dp = readIntField(findResourceClass("dimen"), "dimen_123dp");
        public static final int dimen1240dp = readIntField(findResourceClass("dimen"), "dimen_1240dp");
        public static final int dimen1241dp = readIntField(findResourceClass("dimen"), "dimen_1241dp");
        public static final int dimen1242dp = readIntField(findResourceClass("dimen"), "dimen_1242dp");
        public static final int dimen1243dp = readIntField(findResourceClass("dimen"), "dimen_1243dp");
        public static final int dimen1244dp = readIntField(findResourceClass("dimen"), "dimen_1244dp");
        public static final int dimen1245dp = readIntField(findResourceClass("dimen"), "dimen_1245dp");
        public static final int dimen1246dp = readIntField(findResourceClass("dimen"), "dimen_1246dp");
        public static final int dimen1247dp = readIntField(findResourceClass("dimen"), "dimen_1247dp");
        public static final int dimen1248dp = readIntField(findResourceClass("dimen"), "dimen_1248dp");
        public static final int dimen1249dp = readIntField(findResourceClass("dimen"), "dimen_1249dp");
        public static final int dimen124dp = readIntField(findResourceClass("dimen"), "dimen_124dp");
        public static final int dimen1250dp = readIntField(findResourceClass("dimen"), "dimen_1250dp");
        public static final int dimen1251dp = readIntField(findResourceClass("dimen"), "dimen_1251dp");
        public static final int dimen1252dp = readIntField(findResourceClass("dimen"), "dimen_1252dp");
        public static final int dimen1253dp = readIntField(findResourceClass("dimen"), "dimen_1253dp");
        public static final int dimen1254dp = readIntField(findResourceClass("dimen"), "dimen_1254dp");
        public static final int dimen1255dp = readIntField(findResourceClass("dimen"), "dimen_1255dp");
        public static final int dimen1256dp = readIntField(findResourceClass("dimen"), "dimen_1256dp");
        public static final int dimen1257dp = readIntField(findResourceClass("dimen"), "dimen_1257dp");
        public static final int dimen1258dp = readIntField(findResourceClass("dimen"), "dimen_1258dp");
        public static final int dimen1259dp = readIntField(findResourceClass("dimen"), "dimen_1259dp");
        public static final int dimen125dp = readIntField(findResourceClass("dimen"), "dimen_125dp");
        public static final int dimen1260dp = readIntField(findResourceClass("dimen"), "dimen_1260dp");
        public static final int dimen1261dp = readIntField(findResourceClass("dimen"), "dimen_1261dp");
        public static final int dimen1262dp = readIntField(findResourceClass("dimen"), "dimen_1262dp");
        public static final int dimen1263dp = readIntField(findResourceClass("dimen"), "dimen_1263dp");
        public static final int dimen1264dp = readIntField(findResourceClass("dimen"), "dimen_1264dp");
        public static final int dimen1265dp = readIntField(findResourceClass("dimen"), "dimen_1265dp");
        public static final int dimen1266dp = readIntField(findResourceClass("dimen"), "dimen_1266dp");
        public static final int dimen1267dp = readIntField(findResourceClass("dimen"), "dimen_1267dp");
        public static final int dimen1268dp = readIntField(findResourceClass("dimen"), "dimen_1268dp");
        public static final int dimen1269dp = readIntField(findResourceClass("dimen"), "dimen_1269dp");
        public static final int dimen126dp = readIntField(findResourceClass("dimen"), "dimen_126dp");
        public static final int dimen1270dp = readIntField(findResourceClass("dimen"), "dimen_1270dp");
        public static final int dimen1271dp = readIntField(findResourceClass("dimen"), "dimen_1271dp");
        public static final int dimen1272dp = readIntField(findResourceClass("dimen"), "dimen_1272dp");
        public static final int dimen1273dp = readIntField(findResourceClass("dimen"), "dimen_1273dp");
        public static final int dimen1274dp = readIntField(findResourceClass("dimen"), "dimen_1274dp");
        public static final int dimen1275dp = readIntField(findResourceClass("dimen"), "dimen_1275dp");
        public static final int dimen1276dp = readIntField(findResourceClass("dimen"), "dimen_1276dp");
        public static final int dimen1277dp = readIntField(findResourceClass("dimen"), "dimen_1277dp");
        public static final int dimen1278dp = readIntField(findResourceClass("dimen"), "dimen_1278dp");
        public static final int dimen1279dp = readIntField(findResourceClass("dimen"), "dimen_1279dp");
        public static final int dimen127dp = readIntField(findResourceClass("dimen"), "dimen_127dp");
        public static final int dimen1280dp = readIntField(findResourceClass("dimen"), "dimen_1280dp");
        public static final int dimen1281dp = readIntField(findResourceClass("dimen"), "dimen_1281dp");
        public static final int dimen1282dp = readIntField(findResourceClass("dimen"), "dimen_1282dp");
        public static final int dimen1283dp = readIntField(findResourceClass("dimen"), "dimen_1283dp");
        public static final int dimen1284dp = readIntField(findResourceClass("dimen"), "dimen_1284dp");
        public static final int dimen1285dp = readIntField(findResourceClass("dimen"), "dimen_1285dp");
        public static final int dimen1286dp = readIntField(findResourceClass("dimen"), "dimen_1286dp");
        public static final int dimen1287dp = readIntField(findResourceClass("dimen"), "dimen_1287dp");
        public static final int dimen1288dp = readIntField(findResourceClass("dimen"), "dimen_1288dp");
        public static final int dimen1289dp = readIntField(findResourceClass("dimen"), "dimen_1289dp");
        public static final int dimen128dp = readIntField(findResourceClass("dimen"), "dimen_128dp");
        public static final int dimen1290dp = readIntField(findResourceClass("dimen"), "dimen_1290dp");
        public static final int dimen1291dp = readIntField(findResourceClass("dimen"), "dimen_1291dp");
        public static final int dimen1292dp = readIntField(findResourceClass("dimen"), "dimen_1292dp");
        public static final int dimen1293dp = readIntField(findResourceClass("dimen"), "dimen_1293dp");
        public static final int dimen1294dp = readIntField(findResourceClass("dimen"), "dimen_1294dp");
        public static final int dimen1295dp = readIntField(findResourceClass("dimen"), "dimen_1295dp");
        public static final int dimen1296dp = readIntField(findResourceClass("dimen"), "dimen_1296dp");
        public static final int dimen1297dp = readIntField(findResourceClass("dimen"), "dimen_1297dp");
        public static final int dimen1298dp = readIntField(findResourceClass("dimen"), "dimen_1298dp");
        public static final int dimen1299dp = readIntField(findResourceClass("dimen"), "dimen_1299dp");
        public static final int dimen129dp = readIntField(findResourceClass("dimen"), "dimen_129dp");
        /**
         * The pattern repeats at each hundred: dimen_129dp, then dimen_12dp, then dimen_12sp, then
         * dimen_1300dp.
         */
        public static final int dimen12dp = readIntField(findResourceClass("dimen"), "dimen_12dp");
        public static final int dimen12sp = readIntField(findResourceClass("dimen"), "dimen_12sp");
        public static final int dimen1300dp = readIntField(findResourceClass("dimen"), "dimen_1300dp");
        public static final int dimen1301dp = readIntField(findResourceClass("dimen"), "dimen_1301dp");
        public static final int dimen1302dp = readIntField(findResourceClass("dimen"), "dimen_1302dp");
        public static final int dimen1303dp = readIntField(findResourceClass("dimen"), "dimen_1303dp");
        public static final int dimen1304dp = readIntField(findResourceClass("dimen"), "dimen_1304dp");
        public static final int dimen1305dp = readIntField(findResourceClass("dimen"), "dimen_1305dp");
        public static final int dimen1306dp = readIntField(findResourceClass("dimen"), "dimen_1306dp");
        public static final int dimen1307dp = readIntField(findResourceClass("dimen"), "dimen_1307dp");
        public static final int dimen1308dp = readIntField(findResourceClass("dimen"), "dimen_1308dp");
        public static final int dimen1309dp = readIntField(findResourceClass("dimen"), "dimen_1309dp");
        public static final int dimen130dp = readIntField(findResourceClass("dimen"), "dimen_130dp");
        public static final int dimen1310dp = readIntField(findResourceClass("dimen"), "dimen_1310dp");
        public static final int dimen1311dp = readIntField(findResourceClass("dimen"), "dimen_1311dp");
        public static final int dimen1312dp = readIntField(findResourceClass("dimen"), "dimen_1312dp");
        public static final int dimen1313dp = readIntField(findResourceClass("dimen"), "dimen_1313dp");
        public static final int dimen1314dp = readIntField(findResourceClass("dimen"), "dimen_1314dp");
        public static final int dimen1315dp = readIntField(findResourceClass("dimen"), "dimen_1315dp");
        public static final int dimen1316dp = readIntField(findResourceClass("dimen"), "dimen_1316dp");
        public static final int dimen1317dp = readIntField(findResourceClass("dimen"), "dimen_1317dp");
        public static final int dimen1318dp = readIntField(findResourceClass("dimen"), "dimen_1318dp");
        public static final int dimen1319dp = readIntField(findResourceClass("dimen"), "dimen_1319dp");
        public static final int dimen131dp = readIntField(findResourceClass("dimen"), "dimen_131dp");
        public static final int dimen1320dp = readIntField(findResourceClass("dimen"), "dimen_1320dp");
        public static final int dimen1321dp = readIntField(findResourceClass("dimen"), "dimen_1321dp");
        public static final int dimen1322dp = readIntField(findResourceClass("dimen"), "dimen_1322dp");
        public static final int dimen1323dp = readIntField(findResourceClass("dimen"), "dimen_1323dp");
        public static final int dimen1324dp = readIntField(findResourceClass("dimen"), "dimen_1324dp");
        public static final int dimen1325dp = readIntField(findResourceClass("dimen"), "dimen_1325dp");
        public static final int dimen1326dp = readIntField(findResourceClass("dimen"), "dimen_1326dp");
        public static final int dimen1327dp = readIntField(findResourceClass("dimen"), "dimen_1327dp");
        public static final int dimen1328dp = readIntField(findResourceClass("dimen"), "dimen_1328dp");
        public static final int dimen1329dp = readIntField(findResourceClass("dimen"), "dimen_1329dp");
        public static final int dimen132dp = readIntField(findResourceClass("dimen"), "dimen_132dp");
        public static final int dimen1330dp = readIntField(findResourceClass("dimen"), "dimen_1330dp");
        public static final int dimen1331dp = readIntField(findResourceClass("dimen"), "dimen_1331dp");
        public static final int dimen1332dp = readIntField(findResourceClass("dimen"), "dimen_1332dp");
        public static final int dimen1333dp = readIntField(findResourceClass("dimen"), "dimen_1333dp");
        public static final int dimen1334dp = readIntField(findResourceClass("dimen"), "dimen_1334dp");
        public static final int dimen1335dp = readIntField(findResourceClass("dimen"), "dimen_1335dp");
        public static final int dimen1336dp = readIntField(findResourceClass("dimen"), "dimen_1336dp");
        public static final int dimen1337dp = readIntField(findResourceClass("dimen"), "dimen_1337dp");
        public static final int dimen1338dp = readIntField(findResourceClass("dimen"), "dimen_1338dp");
        public static final int dimen1339dp = readIntField(findResourceClass("dimen"), "dimen_1339dp");
        public static final int dimen133dp = readIntField(findResourceClass("dimen"), "dimen_133dp");
        public static final int dimen1340dp = readIntField(findResourceClass("dimen"), "dimen_1340dp");
        public static final int dimen1341dp = readIntField(findResourceClass("dimen"), "dimen_1341dp");
        public static final int dimen1342dp = readIntField(findResourceClass("dimen"), "dimen_1342dp");
        public static final int dimen1343dp = readIntField(findResourceClass("dimen"), "dimen_1343dp");
        public static final int dimen1344dp = readIntField(findResourceClass("dimen"), "dimen_1344dp");
        public static final int dimen1345dp = readIntField(findResourceClass("dimen"), "dimen_1345dp");
        public static final int dimen1346dp = readIntField(findResourceClass("dimen"), "dimen_1346dp");
        public static final int dimen1347dp = readIntField(findResourceClass("dimen"), "dimen_1347dp");
        public static final int dimen1348dp = readIntField(findResourceClass("dimen"), "dimen_1348dp");
        public static final int dimen1349dp = readIntField(findResourceClass("dimen"), "dimen_1349dp");
        public static final int dimen134dp = readIntField(findResourceClass("dimen"), "dimen_134dp");
        public static final int dimen1350dp = readIntField(findResourceClass("dimen"), "dimen_1350dp");
        public static final int dimen1351dp = readIntField(findResourceClass("dimen"), "dimen_1351dp");
        public static final int dimen1352dp = readIntField(findResourceClass("dimen"), "dimen_1352dp");
        public static final int dimen1353dp = readIntField(findResourceClass("dimen"), "dimen_1353dp");
        public static final int dimen1354dp = readIntField(findResourceClass("dimen"), "dimen_1354dp");
        /**
         * A new entry needs a field name not already used in this class and a string that matches
         * the resource name exactly, including case and the dp or sp suffix. Placing it by the
         * same string ordering keeps neighbors predictable. Whatever readIntField does with a name
         * it cannot find happens during initialization of Dimen, on the first read of any field
         * here, not at compile time.
         */
        public static final int dimen1355dp = readIntField(findResourceClass("dimen"), "dimen_1355dp");
    }
}

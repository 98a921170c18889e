package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Stand-in for the app's server, which is not part of this project. It answers on this machine's
 * loopback every request the app sends, one line "STATUS|field|...", computed from the request
 * and from plain files in its data folder (read anew on each request):
 * loterias.txt "id;abrev;nombre;hcierre;orden", sorteos.txt "yyyy-MM-dd;idlote;p1;p2;p3" (the date
 * may also be a whole number of days from today: 0 today, -1 yesterday),
 * mensajes.txt "texto;yyyy-MM-dd;HH:mm:ss;tipo", dias.txt "id;Dia;ABR" (id 1 = Sunday),
 * significados.txt "numero;significado" and ajustes.properties.
 *
 * Rules, one each (numbers are 00..99, 00 standing for 100):
 * getsms: VNV when v is below version_minima; ER with the text "aviso" when it is set; else OK
 * with the settings and the messages this device has not yet been sent. getusu: stores name and
 * phone per device. getlote: the lotteries. getngan4: the draws of date p (NDS when none).
 * getnumdiahoy: draws on today's day and month in earlier years. getclas: each number's
 * frequency third in the lottery (1 Bueno, 2 Regular, 0 Malo). getpredicciones: the lottery's ten
 * most drawn numbers. getdias: the days. getpat: each draw of the lottery against its previous
 * one (+ higher, - lower, / equal). getcal: the ten most drawn numbers of the 30 days before p,
 * and version_nueva. getapo2: the same over the 7 days before p. getfec: day, month, year and
 * their sums of date p. getpal3d / gettrip: the pairs / triples drawn together most often in the
 * 30 days before p. getbasepiram: the newest draw as the pyramid. getnumronda: the numbers drawn
 * most often with p. getform0: p, and its digit sum with a zero after and before it.
 * getsummultpareja: sum and product of the pair's digits. A number outside 1..100 is refused. getsignificado: the meaning file.
 * getmetododoce: date digit sum, digit sum of n, n plus the date sum, and their total.
 */
public class ServidorLoterias {
    private final Path datos;
    private final HttpServer server;
    private final Map<String, Set<Integer>> entregados = new HashMap<>();
    private final Map<String, String[]> usuarios = new HashMap<>();

    public ServidorLoterias(Path datos, int puerto) throws IOException {
        this.datos = datos;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", puerto), 0);
        server.createContext("/", this::atender);
    }

    public static void main(String[] args) throws IOException {
        Path datos = Paths.get(args.length > 0 ? args[0] : "stubs/data");
        int puerto = args.length > 1 ? Integer.parseInt(args[1]) : 8765;
        new ServidorLoterias(datos, puerto).start();
        System.out.println("Servidor de prueba en http://127.0.0.1:" + puerto + "/ con datos de " + datos.toAbsolutePath());
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void atender(HttpExchange ex) throws IOException {
        String ruta = ex.getRequestURI().getPath();
        Map<String, String> q = parametros(ex.getRequestURI().getRawQuery());
        String resp;
        try {
            resp = responder(ruta.substring(ruta.lastIndexOf('/') + 1), q);
        } catch (NumberFormatException e) {
            resp = "ER|Solicitud no valida";
        } catch (IllegalArgumentException e) {
            resp = "ER|" + e.getMessage();
        } catch (RuntimeException e) {
            resp = "ER|Solicitud no valida";
        }
        byte[] body = resp.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        ex.sendResponseHeaders(resp.isEmpty() ? 404 : 200, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    synchronized String responder(String peticion, Map<String, String> q) {
        switch (peticion) {
            case "getsms.php": return getsms(q.get("d"), q.get("v"));
            case "getusu.php": return getusu(q.get("e"), q.get("p"), q.get("t"));
            case "getlote.php": return lista(leer("loterias.txt"), "!", "No hay loterias");
            case "getngan4.php": return getngan4(q.get("p"), q.get("d"));
            case "getnumdiahoy.php": return getnumdiahoy(q.get("l"));
            case "getclas.php": return getclas(q.get("l"));
            case "getpredicciones.php": return numeros(masSorteados(sorteosDe(q.get("p")), 10), ";", "Loteria sin sorteos");
            case "getdias.php": return lista(leer("dias.txt"), "!", "No hay dias");
            case "getpat.php": return getpat(q.get("p"));
            case "getcal.php": return conVersion(numeros(masSorteados(entre(q.get("p"), 30), 10), ";", "No hay datos para esa fecha"));
            case "getapo2.php": return numeros(masSorteados(entre(q.get("p"), 7), 10), ";", "No hay datos para esa fecha");
            case "getfec.php": return getfec(LocalDate.parse(q.get("p")));
            case "getpal3d.php": return numeros(juntos(entre(q.get("p"), 30), 2), ";", "No hay datos para esa fecha");
            case "gettrip.php": return numeros(juntos(entre(q.get("p"), 30), 3), ";", "No hay datos para esa fecha");
            case "getbasepiram.php": return getbasepiram();
            case "getnumronda.php": return getnumronda(numero(q.get("p")));
            case "getform0.php": return getform0(numero(q.get("p")));
            case "getsummultpareja.php": return getsummultpareja(q.get("p"));
            case "getsignificado.php": return getsignificado(numero(q.get("p")));
            case "getmetododoce.php": return getmetododoce(numero(q.get("n")));
            default: return "";
        }
    }

    private String getsms(String equipo, String version) {
        Properties a = ajustes();
        if (Float.parseFloat(version) < Float.parseFloat(a.getProperty("version_minima", "0"))) {
            return "VNV|Version no valida";
        }
        String aviso = a.getProperty("aviso", "");
        String estado = aviso.isEmpty() ? "OK" : "ER";
        String texto = aviso.isEmpty() ? mensajesPendientes(equipo) : aviso;
        return String.join("|", estado, a.getProperty("ads", "1"), texto, a.getProperty("chat", "1"),
                a.getProperty("plus", "0"), a.getProperty("pozzi", "0"), a.getProperty("vend", "10"),
                a.getProperty("inv", "0"));
    }

    private String mensajesPendientes(String equipo) {
        Set<Integer> ya = entregados.computeIfAbsent(equipo, k -> new HashSet<>());
        List<String> todos = leer("mensajes.txt");
        List<String> nuevos = new ArrayList<>();
        for (int i = 0; i < todos.size(); i++) {
            if (ya.add(i)) {
                nuevos.add(todos.get(i));
            }
        }
        return nuevos.isEmpty() ? "-" : String.join("!", nuevos);
    }

    private String getusu(String equipo, String nombre, String telefono) {
        if (nombre == null || nombre.trim().isEmpty()) {
            return "ER|Falta el nombre de usuario";
        }
        usuarios.put(equipo, new String[]{nombre, telefono});
        return "OK|" + nombre;
    }

    private String getngan4(String fecha, String equipo) {
        List<String[]> del = sorteos().stream().filter(s -> s[0].equals(fecha)).collect(Collectors.toList());
        Properties a = ajustes();
        String premios = del.isEmpty() ? "NDS"
                : del.stream().map(s -> s[1] + ";" + s[2] + ";" + s[3] + ";" + s[4]).collect(Collectors.joining("!"));
        return String.join("|", "OK", premios, fecha, String.valueOf(del.size()), mensajesPendientes(equipo),
                a.getProperty("ads", "1"), a.getProperty("nsuenos", "0"), a.getProperty("chat", "1"), a.getProperty("plus", "0"));
    }

    private String getnumdiahoy(String lote) {
        LocalDate hoy = LocalDate.now();
        String mesDia = hoy.toString().substring(4);
        List<String> filas = sorteos().stream()
                .filter(s -> s[0].endsWith(mesDia) && s[0].compareTo(hoy.toString()) < 0)
                .filter(s -> lote.equals("0") || s[1].equals(lote))
                .map(s -> s[2] + ";" + s[3] + ";" + s[4] + ";" + s[0] + ";" + s[1])
                .collect(Collectors.toList());
        return lista(filas, "|", "No hay sorteos en un dia como hoy");
    }

    private String getclas(String lote) {
        List<String[]> del = sorteosDe(lote);
        if (del.isEmpty()) {
            return "ER|Loteria sin sorteos";
        }
        Map<String, Integer> veces = contar(del);
        for (int n = 0; n < 100; n++) {
            veces.putIfAbsent(dosCifras(n), 0);
        }
        List<String> orden = ordenar(veces, 100);
        List<String> filas = new ArrayList<>();
        for (int i = 0; i < orden.size(); i++) {
            int clase = i < 34 ? 1 : i < 67 ? 2 : 0;
            filas.add(Integer.parseInt(orden.get(i)) + "," + clase);
        }
        return lista(filas, "|", "");
    }

    private String getpat(String lote) {
        List<String[]> del = sorteosDe(lote);
        del.sort(Comparator.comparing(s -> s[0]));
        List<String> filas = new ArrayList<>();
        for (int i = 1; i < del.size(); i++) {
            StringBuilder fila = new StringBuilder();
            for (int j = 2; j <= 4; j++) {
                int c = Integer.compare(Integer.parseInt(del.get(i)[j]), Integer.parseInt(del.get(i - 1)[j]));
                fila.append(c > 0 ? "+" : c < 0 ? "-" : "/").append(";");
            }
            int dia = LocalDate.parse(del.get(i)[0]).getDayOfWeek().getValue() % 7 + 1;
            filas.add(fila + String.valueOf(dia) + ";" + del.get(i)[0]);
        }
        return lista(filas, "!", "Loteria sin sorteos suficientes");
    }

    private String conVersion(String resp) {
        return resp.startsWith("OK|") ? resp + "|" + ajustes().getProperty("version_nueva", "0") : resp;
    }

    private String getfec(LocalDate f) {
        int d = f.getDayOfMonth(), m = f.getMonthValue(), y = f.getYear() % 100;
        Set<String> nums = new LinkedHashSet<>();
        for (int n : new int[]{d, m, y, d + m, d + y, m + y}) {
            nums.add(dosCifras(n));
        }
        return "OK|" + String.join(";", nums);
    }

    private String getbasepiram() {
        List<String[]> todos = sorteos();
        if (todos.isEmpty()) {
            return "ER|No hay sorteos";
        }
        String[] s = Collections.max(todos, Comparator.comparing(x -> x[0]));
        int a = Integer.parseInt(s[2]), b = Integer.parseInt(s[3]), c = Integer.parseInt(s[4]);
        return "OK|" + s[2] + ";" + s[3] + ";" + s[4] + ";" + dosCifras(a + b + c) + ";" + sumaDigitos(s[2] + s[3] + s[4]);
    }

    private String getnumronda(String num) {
        Map<String, Integer> veces = new HashMap<>();
        for (String[] s : sorteos()) {
            List<String> tres = List.of(s[2], s[3], s[4]);
            if (tres.contains(num)) {
                tres.stream().filter(n -> !n.equals(num)).forEach(n -> veces.merge(n, 1, Integer::sum));
            }
        }
        List<String> orden = ordenar(veces, 3);
        return orden.size() < 2 ? "ER|No hay sorteos con el numero " + num : "OK|" + String.join(";", orden);
    }

    private String getform0(String num) {
        int s = sumaDigitos(num) % 10;
        return "OK|" + num + ";" + s + "0;0" + s;
    }

    private String getsummultpareja(String p) {
        int n = Integer.parseInt(p);
        if (n < 11 || n > 99 || n % 11 != 0) {
            return "ER|El " + p + " no es una pareja";
        }
        int d = n / 11;
        return "OK|" + (d + d) + ";" + (d * d);
    }

    private String getsignificado(String num) {
        for (String l : leer("significados.txt")) {
            String[] c = l.split(";", 2);
            if (numero(c[0]).equals(num)) {
                return "OK|" + num + ";" + c[1];
            }
        }
        return "ER|No hay significado para el " + num;
    }

    private String getmetododoce(String num) {
        int fecha = sumaDigitos(LocalDate.now().toString());
        int horizontal = sumaDigitos(num);
        int vertical = (Integer.parseInt(num) + fecha) % 100;
        return "OK|" + dosCifras(vertical + horizontal) + ";" + fecha + ";" + dosCifras(vertical) + ";" + horizontal;
    }

    /** The draws of the given number of days up to the day before date p. */
    private List<String[]> entre(String fecha, int dias) {
        LocalDate hasta = LocalDate.parse(fecha);
        String desde = hasta.minusDays(dias).toString();
        return sorteos().stream().filter(s -> s[0].compareTo(desde) >= 0 && s[0].compareTo(hasta.toString()) < 0)
                .collect(Collectors.toList());
    }

    private List<String[]> sorteosDe(String lote) {
        return sorteos().stream().filter(s -> s[1].equals(lote)).collect(Collectors.toList());
    }

    /** The numbers drawn most often, most first, then by value. */
    private static List<String> masSorteados(List<String[]> del, int cuantos) {
        return ordenar(contar(del), cuantos);
    }

    private static Map<String, Integer> contar(List<String[]> del) {
        Map<String, Integer> veces = new HashMap<>();
        for (String[] s : del) {
            for (int j = 2; j <= 4; j++) {
                veces.merge(s[j], 1, Integer::sum);
            }
        }
        return veces;
    }

    /** Groups of the given size drawn together (sorted, joined by "-"), most often first, five at most. */
    private static List<String> juntos(List<String[]> del, int tam) {
        Map<String, Integer> veces = new HashMap<>();
        for (String[] s : del) {
            List<String> tres = new ArrayList<>(List.of(s[2], s[3], s[4]));
            Collections.sort(tres);
            if (tam == 3) {
                veces.merge(String.join("-", tres), 1, Integer::sum);
            } else {
                veces.merge(tres.get(0) + "-" + tres.get(1), 1, Integer::sum);
                veces.merge(tres.get(0) + "-" + tres.get(2), 1, Integer::sum);
                veces.merge(tres.get(1) + "-" + tres.get(2), 1, Integer::sum);
            }
        }
        return ordenar(veces, 5);
    }

    private static List<String> ordenar(Map<String, Integer> veces, int cuantos) {
        return veces.entrySet().stream()
                .sorted(Map.Entry.<String, Integer>comparingByValue().reversed().thenComparing(Map.Entry.comparingByKey()))
                .limit(cuantos).map(Map.Entry::getKey).collect(Collectors.toList());
    }

    private static String numeros(List<String> nums, String sep, String sinDatos) {
        return nums.isEmpty() ? "ER|" + sinDatos : "OK|" + String.join(sep, nums);
    }

    private static String lista(List<String> filas, String sep, String sinDatos) {
        return filas.isEmpty() ? "ER|" + sinDatos : "OK|" + String.join(sep, filas);
    }

    /** 1..100 as the two digits the draws use, 100 being 00. */
    static String dosCifras(int n) {
        return String.format("%02d", n % 100);
    }

    /** A number the app sends, 1..100, as its two digits. */
    private static String numero(String p) {
        int n = Integer.parseInt(p.trim());
        if (n < 1 || n > 100) {
            throw new IllegalArgumentException("El numero " + p + " no es valido");
        }
        return dosCifras(n);
    }

    private static int sumaDigitos(String s) {
        return s.chars().filter(Character::isDigit).map(c -> c - '0').sum();
    }

    private List<String[]> sorteos() {
        LocalDate hoy = LocalDate.now();
        return leer("sorteos.txt").stream().map(l -> l.split(";"))
                .map(s -> {
                    s[0] = s[0].matches("-?\\d+") ? hoy.plusDays(Long.parseLong(s[0])).toString() : s[0];
                    return s;
                }).collect(Collectors.toList());
    }

    private Properties ajustes() {
        Properties p = new Properties();
        try {
            p.load(Files.newBufferedReader(datos.resolve("ajustes.properties"), StandardCharsets.UTF_8));
        } catch (IOException e) {
            // no settings file: every setting takes its default
        }
        return p;
    }

    private List<String> leer(String archivo) {
        try {
            return Files.readAllLines(datos.resolve(archivo), StandardCharsets.UTF_8).stream()
                    .map(String::trim).filter(l -> !l.isEmpty() && !l.startsWith("#")).collect(Collectors.toList());
        } catch (IOException e) {
            return new ArrayList<>();
        }
    }

    private static Map<String, String> parametros(String query) {
        Map<String, String> q = new HashMap<>();
        if (query != null) {
            for (String par : query.split("&")) {
                String[] kv = par.split("=", 2);
                q.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return q;
    }
}
